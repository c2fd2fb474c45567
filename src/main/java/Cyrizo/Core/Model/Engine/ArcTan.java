/*
 * Evaluates the single operand through the engine and returns its arc tangent, converted to
 * degrees when useDegrees is set, so an operand of 1 gives 45.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class ArcTan extends Calculation {
	public ArcTan() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node operand = _expressionHelper.getOperand(expression, 0);
		double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
		return useDegrees ? Math.toDegrees(Math.atan(value)) : Math.atan(value);
	}
}
