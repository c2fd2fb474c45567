/*
 * Evaluates the first operand at another iteration. The engine's getIteration maps the second
 * operand's value to that iteration's index.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Index extends Calculation
{
	@Override
	public double calculate(Node pExpression, IData data,
			int pSituation, int pIteration, int pInterval,
			boolean degrees) 
	{
		Node firstOperand = _expressionHelper.getOperand(pExpression, 0);
		Node secondOperand = _expressionHelper.getOperand(pExpression, 1);
		double secondOperandValue = _calculationEngine.calculate(secondOperand, data, 
				pSituation, pIteration, pInterval, degrees);
		
		int newIteration = _calculationEngine.getIteration(secondOperandValue);
		
		// Situation and interval pass through unchanged, and only the iteration differs from the
		// caller's.
		return _calculationEngine.calculate(firstOperand, data, pSituation,
				newIteration, pInterval,
				degrees);
	}
}
