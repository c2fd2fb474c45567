/*
 * Evaluates a two-operand division: takes the operand nodes at positions 0 and 1, evaluates each
 * through the shared calculation engine with the same situation, iteration, interval and angle
 * mode, then divides.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Division operation abstraction.
 */
public class Division extends Calculation
{
    @Override
    public double calculate(Node expression, IData data, int pSituation, int pIteration,
                            int pInterval, boolean degrees)
    {
        Node firstOperand = _expressionHelper.getOperand(expression, 0);
        Node secondOperand = _expressionHelper.getOperand(expression, 1);
        final double firstOperandValue = _calculationEngine.calculate(firstOperand, data,
                                                                      pSituation, pIteration,
                                                                      pInterval, degrees);
        final double secondOperandValue = _calculationEngine.calculate(secondOperand, data,
                                                                       pSituation, pIteration,
                                                                       pInterval, degrees);
        // Plain double division, so a zero divisor gives an infinity or NaN instead of an
        // exception, e.g. 1/0 is Infinity and 0/0 is NaN.
        return firstOperandValue / secondOperandValue;
    }
}
