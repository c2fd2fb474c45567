/*
 * Returns the natural logarithm of its single operand. Math.log gives NaN for negative input and
 * negative infinity for zero.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Natural logarithm operation interface.
 */
public class Ln extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, 
			 int pIteration, int pInterval, boolean degrees) 
	 {
		Node firstOperand = _expressionHelper.getOperand(expression,0);
		double firstOperandValue = _calculationEngine.calculate(
														firstOperand, data, 
														pSituation, pIteration,  
														pInterval, degrees);
			
		return Math.log(firstOperandValue);		
	 }
}
