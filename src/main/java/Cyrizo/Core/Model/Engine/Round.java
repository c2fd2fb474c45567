package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Integer round operation interface.
 */
public class Round extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, 
			 				int pIteration, int pInterval, boolean degrees)
	 {
		Node operand = _expressionHelper.getOperand(expression,0);
		
		double value =_calculationEngine.calculate(operand, data, pSituation,
				pIteration, pInterval, degrees);
		
		// Half values round up: 2.5 gives 3 and -2.5 gives -2.
		return Math.round(value);
	 }
}
