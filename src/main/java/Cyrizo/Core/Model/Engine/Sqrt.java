/*
 * Evaluates a node's single operand with unchanged arguments and returns its square root, which is
 * NaN for a negative value.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Sqrt extends Calculation {
    @Override
    public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
        Node operand = _expressionHelper.getOperand(expression, 0);
        double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
        return Math.sqrt(value);
    }
}
