/*
 * Evaluates the single operand through the engine and returns its floor as a double. Infinities
 * and NaN pass through unchanged.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Integer operation interface.
 */
public class Int extends Calculation
{
    @Override
    public double calculate(Node expression,
                            IData data,
                            int pSituation,
                            int pIteration,
                            int pInterval,
                            boolean degrees)
    {
        // Only operand 0 is read, and any further operands in the node are ignored.
        Node operand = _expressionHelper.getOperand(expression, 0);
        double value = _calculationEngine.calculate(operand, data, pSituation, pIteration,
                pInterval, degrees);
        // The whole part, toward minus infinity: 2.7 gives 2, -2.7 gives -3.
        return Math.floor(value);
    }
}
