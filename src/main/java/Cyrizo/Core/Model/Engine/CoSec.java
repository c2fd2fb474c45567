/*
 * Returns the cosecant, 1 divided by the sine of the operand evaluated through the engine; an
 * operand of 0 divides by zero, giving Infinity rather than an exception.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class CoSec extends Calculation {
	public CoSec() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node operand = _expressionHelper.getOperand(expression, 0);
		double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
		// When useDegrees is set, the operand is converted with Math.toRadians.
		return 1.0 / Math.sin(useDegrees ? Math.toRadians(value) : value);
	}
}
