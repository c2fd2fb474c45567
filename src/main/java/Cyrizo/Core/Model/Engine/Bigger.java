/*
 * Compares two operands and returns 1 when Value.isBigger judges the first bigger than the second,
 * otherwise 0.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Bigger extends Calculation {
	public Bigger() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node o1 = _expressionHelper.getOperand(expression, 0);
		Node o2 = _expressionHelper.getOperand(expression, 1);

		// An interval of 0 is passed on unchanged; any other interval reaches both operands as -1.
		double v1 = _calculationEngine.calculate(o1, data, situation, iteration, interval == 0 ? 0 : -1, useDegrees);
		double v2 = _calculationEngine.calculate(o2, data, situation, iteration, interval == 0 ? 0 : -1, useDegrees);

		return Value.isBigger(v1, v2) ? 1 : 0;
	}
}
