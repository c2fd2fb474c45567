/*
 * Logical or of two operands. It returns 1 when either operand is non-zero by Value.isZero, and 0
 * otherwise.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Or operation interface.
 */
public class Or extends Calculation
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
		
		 // Both operands are always evaluated; the || below only combines the doubles already
		 // computed.
		 double second = _calculationEngine.calculate(secondOperand, data, 
													pSituation, pIteration,
													pInterval, degrees); 
		
		 // A first operand of 0 and a second of 3 give 1; two zeros give 0.
		 return ((!Value.isZero(first)) || (!Value.isZero(second))) ? 1 : 0;
     }
}
