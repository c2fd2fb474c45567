/*
 * Compares two operands and returns 1 when the first is below the second, or 0 otherwise. It
 * builds the result from Value.isBigger and Value.isEqual.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Smallness operation interface.
 */
public class Smaller extends Calculation
{
    @Override
    public double calculate(Node expression, IData data, int pSituation, int pIteration,
                            int pInterval,
                            boolean degrees)
    {
        Node firstOperand = _expressionHelper.getOperand(expression, 0);
        Node secondOperand = _expressionHelper.getOperand(expression, 1);
        // Interval 0 is kept, and every other interval becomes -1. In
        // RungeKutta.calculateVariable, -1 reads the previous iteration for differentiated and
        // independent terms, like stage 1.
        double first = _calculationEngine.calculate(firstOperand, data, pSituation,
                pIteration,
                pInterval == 0 ? 0 : -1,
                degrees);

        double second = _calculationEngine.calculate(secondOperand, data, pSituation,
                pIteration,
                pInterval == 0 ? 0 : -1,
                degrees);
        
        // Comparing 2 with 3 is neither bigger nor equal, so it gives 1; 3 with 3 gives 0.
        return (Value.isBigger(first, second) || Value.isEqual(first, second)) ? 0 : 1;
    }
}
