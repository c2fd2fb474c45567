package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Sqrt extends Calculation {
    @Override
    public double calculate(Node node, IData data, int iteration, int subIteration, int index, boolean deg) {
        Node sub1 = _expressionHelper.getOperand(node, 0);
        double v = _calculationEngine.calculate(sub1, data, iteration, subIteration, index, deg);
        // A negative operand gives NaN, which Value.format prints as "---".
        return Math.sqrt(v);
    }
}
