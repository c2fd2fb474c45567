package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Sum extends Calculation {
    @Override
    public double calculate(Node node, IData data, int iteration, int subIteration, int index, boolean deg) {
        Node sub1 = _expressionHelper.getOperand(node, 0);
        Node sub2 = _expressionHelper.getOperand(node, 1);
        // Both operands use this node's iteration, sub-iteration and index, and the left one is
        // evaluated first.
        double v1 = _calculationEngine.calculate(sub1, data, iteration, subIteration, index, deg);
        double v2 = _calculationEngine.calculate(sub2, data, iteration, subIteration, index, deg);
        return v1 + v2;
    }
}
