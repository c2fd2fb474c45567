/*
 * Logical AND of two operands, each evaluated through the engine: the result is 0 when either
 * counts as zero by Value.isZero, otherwise 1.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class And extends Calculation {
	public And() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node o1 = _expressionHelper.getOperand(expression, 0);
		Node o2 = _expressionHelper.getOperand(expression, 1);

		// Both operands are always evaluated; a zero first operand does not skip the second.
		double v1 = _calculationEngine.calculate(o1, data, situation, iteration, interval, useDegrees);
		double v2 = _calculationEngine.calculate(o2, data, situation, iteration, interval, useDegrees);

		return (Value.isZero(v1) || Value.isZero(v2)) ? 0 : 1;
	}
}
