/*
 * Hyperbolic sine of its operand. In degree mode the operand is converted to radians first, so
 * sinh of 180 equals sinh of pi.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Sinh operation interface.
 */
public class SinH extends Calculation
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

        return Math.sinh(firstOperandValue);
    }
}
