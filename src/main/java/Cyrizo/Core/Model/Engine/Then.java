/*
 * Evaluates both operands, left first and always both, then returns the left value unless it is
 * exactly zero, in which case the right value is returned.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Then extends Calculation {
    @Override
    public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
        Node sub1 = _expressionHelper.getOperand(expression, 0);
        Node sub2 = _expressionHelper.getOperand(expression, 1);
        double v1 = _calculationEngine.calculate(sub1, data, situation, iteration, interval, useDegrees);
        double v2 = _calculationEngine.calculate(sub2, data, situation, iteration, interval, useDegrees);

        return Value.isZero(v1) ? v2 : v1;
    }
}
