package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Tan extends Calculation {
    @Override
    public double calculate(Node node, IData data, int iteration, int subIteration, int index, boolean deg) {
        Node sub1 = _expressionHelper.getOperand(node, 0);
        double v = _calculationEngine.calculate(sub1, data, iteration, subIteration, index, deg);
        // With deg set, the operand is read as degrees, so 45 becomes pi/4 and the result is about
        // 1.
        return Math.tan(deg ? Math.toRadians(v) : v);
    }
}
