/*
 * Evaluates the single operand through the engine and returns its arc sine, converted from radians
 * to degrees when useDegrees is set; Math.asin gives NaN outside -1..1.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class ArcSin extends Calculation {
	public ArcSin() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node operand = _expressionHelper.getOperand(expression, 0);
		double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
		return useDegrees ? Math.toDegrees(Math.asin(value)) : Math.asin(value);
	}
}
