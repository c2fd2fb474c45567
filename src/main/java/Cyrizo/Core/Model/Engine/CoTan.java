/*
 * Returns the cotangent, 1 divided by the tangent of the operand evaluated through the engine; an
 * operand of 0 divides by zero, giving Infinity rather than an exception.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class CoTan extends Calculation {
	public CoTan() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node operand = _expressionHelper.getOperand(expression, 0);
		double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
		// When useDegrees is set, the operand is converted with Math.toRadians.
		return 1.0 / Math.tan(useDegrees ? Math.toRadians(value) : value);
	}
}
