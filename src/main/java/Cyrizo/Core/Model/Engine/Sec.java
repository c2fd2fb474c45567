/*
 * Returns the secant, 1 / cos, of its operand, first converting degrees to radians when the model
 * uses degrees.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Secant operation interface.
 */
public class Sec extends Calculation
{
    @Override
    public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
                            boolean degrees)
    {
        Node firstOperand = _expressionHelper.getOperand(expression, 0);
        double firstOperandValue = _calculationEngine.calculate(firstOperand, data, pSituation,
                pIteration, pInterval,
                degrees);

        if (degrees) firstOperandValue = Math.toRadians(firstOperandValue);

        // At 90 degrees the floating point cosine is tiny but not zero, so the result is a huge
        // finite number rather than infinity.
        return 1/Math.cos(firstOperandValue);
    }
}
