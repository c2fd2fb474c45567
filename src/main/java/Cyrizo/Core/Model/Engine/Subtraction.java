package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Subtraction extends Calculation {
    @Override
    public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
        Node sub1 = _expressionHelper.getOperand(expression, 0);
        Node sub2 = _expressionHelper.getOperand(expression, 1);
        // Both operands use the same situation, iteration and interval, and the left one is
        // evaluated first.
        double v1 = _calculationEngine.calculate(sub1, data, situation, iteration, interval, useDegrees);
        double v2 = _calculationEngine.calculate(sub2, data, situation, iteration, interval, useDegrees);
        return v1 - v2;
    }
}
