/*
 * Passes the same situation, iteration and interval to its single inner operand and returns that
 * value unchanged.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Parentheses operation interface.
 */
public class Parentheses extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
		Node firstOperand = _expressionHelper.getOperand(expression,0);

		return _calculationEngine.calculate(firstOperand, data, 
											pSituation, pIteration, pInterval,
											degrees);
	 }
}
