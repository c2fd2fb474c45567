/*
 * Evaluates its operand one iteration before the current one, and gives NaN at iteration 0.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Last operation interface.
 */
public class Last extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
         if (pIteration == 0) return Double.NaN;
    
		 Node firstOperand = _expressionHelper.getOperand(expression,0);
							
		 // Math.max only changes the index when pIteration is negative.
		 return _calculationEngine.calculate(firstOperand, data, pSituation, 
											Math.max(pIteration-1, 0), pInterval, degrees);
	 }
}
