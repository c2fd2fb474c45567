/*
 * Returns the base 10 logarithm of its single operand, so 1000 gives 3. Negative input gives NaN
 * and zero gives negative infinity.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Base 10 logarithm operation interface.
 */
public class Log extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, 
			 int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
		 Node firstOperand = _expressionHelper.getOperand(expression,0);

		 double firstOperandValue = _calculationEngine.calculate(firstOperand, data, 
				 													pSituation, pIteration,
				 													pInterval, degrees);
		 return Math.log10(firstOperandValue);		 
	 }
}
