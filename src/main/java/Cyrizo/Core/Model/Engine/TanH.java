package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class TanH extends Calculation {
    @Override
    public double calculate(Node node, IData data, int iteration, int subIteration, int index, boolean deg) {
        Node sub1 = _expressionHelper.getOperand(node, 0);
        double v = _calculationEngine.calculate(sub1, data, iteration, subIteration, index, deg);
        // The deg flag converts the operand to radians here too, in the same way as Tan.
        return Math.tanh(deg ? Math.toRadians(v) : v);
    }
}
