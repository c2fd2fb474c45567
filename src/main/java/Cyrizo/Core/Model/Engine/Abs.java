/*
 * Evaluates the first operand of the expression node through the shared engine and returns its
 * absolute value.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Abs extends Calculation {
	public Abs() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node operand = _expressionHelper.getOperand(expression, 0);
		double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
		return Math.abs(value);
	}
}
