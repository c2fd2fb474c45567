/*
 * Sine of its single operand, converted from degrees to radians first when the model uses degrees.
 * For example, 30 degrees gives about 0.5.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Sine operation interface.
 */
public class Sin extends Calculation
{
    @Override
    public double calculate(Node expression, IData data, int pSituation, int pIteration,
                            int pInterval,
                            boolean degrees)
    {
        Node firstOperand = _expressionHelper.getOperand(expression, 0);

        double firstOperandValue = _calculationEngine.calculate(firstOperand, data, pSituation,
                pIteration,
                pInterval, degrees);

        if (degrees) firstOperandValue = Math.toRadians(firstOperandValue);
        return Math.sin(firstOperandValue);
    }
}
