/*
 * Multiplies its two operands, each evaluated with the same situation, iteration and interval.
 * OperationCollection maps both '*' and a blank operator text to this class.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Multiplication operation abstraction.
 *
 */
public class Multiplication extends Calculation
{
    @Override
    public double calculate(Node expression, IData data, int pSituation, int pIteration,
                            int pInterval, boolean degrees)
    {
        Node firstOperand = _expressionHelper.getOperand(expression, 0);
        Node secondOperand = _expressionHelper.getOperand(expression, 1);
        // The first operand is evaluated before the second, which matters only when evaluation has
        // effects such as random draws.
        final double firstOperandValue = _calculationEngine.calculate(firstOperand, data,
                                                                      pSituation, pIteration,
                                                                      pInterval, degrees);
        final double secondOperandValue = _calculationEngine.calculate(secondOperand, data,
                                                                       pSituation, pIteration,
                                                                       pInterval, degrees);
        // IEEE rules apply, so 0 times infinity gives NaN.
        return firstOperandValue * secondOperandValue;
    }
}
