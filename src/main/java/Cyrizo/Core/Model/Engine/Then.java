package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Then extends Calculation {
    @Override
    public double calculate(Node node, IData data, int iteration, int subIteration, int index, boolean deg) {
        Node sub1 = _expressionHelper.getOperand(node, 0);
        Node sub2 = _expressionHelper.getOperand(node, 1);
        // Both sides are always evaluated, even when the left value alone decides the result.
        double v1 = _calculationEngine.calculate(sub1, data, iteration, subIteration, index, deg);
        double v2 = _calculationEngine.calculate(sub2, data, iteration, subIteration, index, deg);

        // Only an exact zero on the left yields the right value; any other left value, NaN
        // included, is returned.
        return Value.isZero(v1) ? v2 : v1;
    }
}
