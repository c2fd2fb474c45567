package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class SmallerOrEqual extends Calculation {
    @Override
    public double calculate(Node node, IData data, int iteration, int subIteration, int index, boolean deg) {
        Node sub1 = _expressionHelper.getOperand(node, 0);
        Node sub2 = _expressionHelper.getOperand(node, 1);
        double v1 = _calculationEngine.calculate(sub1, data, iteration, subIteration, index == 0 ? 0 : -1, deg);
        double v2 = _calculationEngine.calculate(sub2, data, iteration, subIteration, index == 0 ? 0 : -1, deg);
        // Operands within 1e-15 of each other count as equal, so 1 means v1 <= v2 and 0 means v1 >
        // v2.
        return !Value.isEqual(v1, v2) && Value.isBigger(v1, v2) ? 0 : 1;
    }
}
