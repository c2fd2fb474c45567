/*
 * Inequality test: subtracts the inherited equality result from 1, so equal operands give 0 and
 * any others give 1.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Inequality comparison that returns 1 or 0.
 */
public class Different extends Equals {
	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		return 1 - super.calculate(expression, data, situation, iteration, interval, useDegrees);
	}
}
