package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Tan extends Calculation {
    @Override
    public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
        Node operand = _expressionHelper.getOperand(expression, 0);
        double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
        // With useDegrees set, the operand is read as degrees, so 45 becomes pi/4 and the result is about
        // 1.
        return Math.tan(useDegrees ? Math.toRadians(value) : value);
    }
}
