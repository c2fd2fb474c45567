/*
 * Returns -1 when the operand is negative and 1 otherwise. Zero, -0.0 and NaN all give 1, since
 * none of them compares below 0.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Sign extends Calculation
{
    @Override
    public double calculate(Node expression, IData data, int pSituation, int pIteration,
                            int pInterval,
                            boolean degrees)
    {
        Node firstOperand = _expressionHelper.getOperand(expression, 0);
        double operandValue = _calculationEngine.calculate(firstOperand, data, pSituation,
                pIteration, pInterval,
                degrees);

        return operandValue < 0 ? -1 : 1;
    }
}
