package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class CosH extends Calculation {
	public CosH() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node operand = _expressionHelper.getOperand(expression, 0);
		double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
		// When useDegrees is set, the operand is converted with Math.toRadians, as in SinH.
		return Math.cosh(useDegrees ? Math.toRadians(value) : value);
	}
}
