/*
 * Negates its single operand after evaluating it through the engine with unchanged arguments.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Negative operation interface.
 */
public class Negative extends Calculation
{
    @Override
    public double calculate(Node expression, IData data, int pSituation, int pIteration,
                            int pInterval,
                            boolean degrees)
    {
        Node firstOperand = _expressionHelper.getOperand(expression, 0);

        double firstOperandValue = _calculationEngine.calculate(firstOperand, data,
                                                                pSituation, pIteration,
                                                                pInterval, degrees);
        // Negating 0.0 gives -0.0, and NaN stays NaN.
        return -firstOperandValue;
    }
}
