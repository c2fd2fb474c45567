package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Change of the operand since the previous iteration; NaN at iteration 0, as last() gives.
 */
public class Delta extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
		 // Iteration 0 has no previous iteration to read, so it gives NaN and no change.
		 if (pIteration == 0) return Double.NaN;

		 Node firstOperand = _expressionHelper.getOperand(expression, 0);
		 // Only the iteration differs between the two readings: x = 5 at iteration 3 and 2 at
		 // iteration 2 gives 3.
		 return _calculationEngine.calculate(firstOperand, data, pSituation, pIteration, pInterval, degrees)
				 - _calculationEngine.calculate(firstOperand, data, pSituation, pIteration - 1, pInterval, degrees);
	 }
}
