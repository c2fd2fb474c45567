package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class TanH extends Calculation {
    @Override
    public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
        Node operand = _expressionHelper.getOperand(expression, 0);
        double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
        // The useDegrees flag converts the operand to radians here too, in the same way as Tan.
        return Math.tanh(useDegrees ? Math.toRadians(value) : value);
    }
}
