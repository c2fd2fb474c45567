/*
 * Evaluates a two-operand node to 1 when the left value is at most the right one, within 1e-15,
 * and to 0 otherwise.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class SmallerOrEqual extends Calculation {
    @Override
    public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
        Node sub1 = _expressionHelper.getOperand(expression, 0);
        Node sub2 = _expressionHelper.getOperand(expression, 1);
        // Both operands get interval 0 when it is 0, and -1 for any other value.
        double v1 = _calculationEngine.calculate(sub1, data, situation, iteration, interval == 0 ? 0 : -1, useDegrees);
        double v2 = _calculationEngine.calculate(sub2, data, situation, iteration, interval == 0 ? 0 : -1, useDegrees);
        return !Value.isEqual(v1, v2) && Value.isBigger(v1, v2) ? 0 : 1;
    }
}
