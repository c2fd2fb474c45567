/*
 * Returns a new random double scaled by its operand on every evaluation. An operand of 5 gives
 * values in [0, 5), and -5 gives values in (-5, 0].
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Rnd operation interface.
 */
public class Rnd extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
		Node firstOperand = _expressionHelper.getOperand(expression,0);
							
		double firstOperandValue = _calculationEngine.calculate(firstOperand, data, 
																pSituation, pIteration,				
																pInterval, degrees);
					
		return Math.random() * firstOperandValue;
	 }
}
