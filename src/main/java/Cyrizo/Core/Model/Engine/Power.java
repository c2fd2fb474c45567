/*
 * Raises the first operand to the power of the second with Math.pow, evaluating both operands with
 * identical arguments.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Power operation interface.
 */
public class Power extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
		 Node firstOperand = _expressionHelper.getOperand(expression,0);
		 Node secondOperand = _expressionHelper.getOperand(expression,1);
		 double first = _calculationEngine.calculate(firstOperand, data, 
				 									pSituation, pIteration,
				 									pInterval, degrees);

		 double second = _calculationEngine.calculate(secondOperand, data, 
				 										pSituation, pIteration,
				 										pInterval, degrees);

		 // 2 to the power 10 gives 1024, a negative base with a fractional exponent gives NaN, and
		 // any base to the power 0 gives 1.
		 return Math.pow(first, second);		 
	 }
}
