/*
 * Returns the cosine of the single operand evaluated through the engine; in degree mode the
 * operand is converted to radians first.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Cos extends Calculation {
	public Cos() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node operand = _expressionHelper.getOperand(expression, 0);
		double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
		return Math.cos(useDegrees ? Math.toRadians(value) : value);
	}
}
