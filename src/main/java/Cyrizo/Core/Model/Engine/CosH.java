package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class CosH extends Calculation {
	public CosH() {
		super();
	}

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		Node operand = _expressionHelper.getOperand(expression, 0);
		double value = _calculationEngine.calculate(operand, data, situation, iteration, interval, useDegrees);
		// When useDegrees is set, the result of Math.cosh is converted with Math.toDegrees.
		return useDegrees ? Math.toDegrees(Math.cosh(value)) : Math.cosh(value);
	}
}
