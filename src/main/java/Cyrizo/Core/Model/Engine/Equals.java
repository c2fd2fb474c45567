/*
 * Equality test: evaluates both operands and returns 1 when Value.isEqual judges them equal, else
 * 0.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Equality comparison that returns 1 or 0.
 */
public class Equals extends Calculation {
	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node o1 = _expressionHelper.getOperand(expression, 0);
		Node o2 = _expressionHelper.getOperand(expression, 1);

		// Any non-zero interval is passed on as -1, while interval 0 is kept as it is.
		double v1 = _calculationEngine.calculate(o1, data, situation, iteration, interval == 0 ? 0 : -1, useDegrees);
		double v2 = _calculationEngine.calculate(o2, data, situation, iteration, interval == 0 ? 0 : -1, useDegrees);

		return Value.isEqual(v1, v2) ? 1 : 0;
	}
}
