/*
 * Evaluates both operands of a conditional. It yields the second operand when the first counts as
 * non-zero by Value.isZero, and 0 otherwise.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * If operation interface.
 */
public class If extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
		 Node firstOperand = _expressionHelper.getOperand(expression,0);
		 Node secondOperand = _expressionHelper.getOperand(expression,1);

		 double first = _calculationEngine.calculate(firstOperand, data, pSituation, 
											pIteration,
											pInterval, degrees);

		 // The second operand is evaluated before the test, whatever the condition turns out to
		 // be.
		 double second = _calculationEngine.calculate(secondOperand, data, pSituation, pIteration,
											pInterval, degrees);

		 // A condition of 2 returns second, and a condition of 0 returns 0.
		 if (!Value.isZero(first))
		 {
			 return second; 
		 }
		 else
		 {
			 return 0;
		 }
	 }
}
