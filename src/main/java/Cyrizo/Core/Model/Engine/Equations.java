/*
 * Evaluates a conditional by walking its operands in order. Each case node has the text "," and
 * holds a condition and a value, and the first case whose condition holds gives the result.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * A condition "{c1,v1:c2,v2:default": the value of the first case whose condition holds, else the
 * default, else NaN.
 */
public class Equations extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
		 for (int i = 0; i < _expressionHelper.getOperandCount(expression); i++)
		 {
			 Node option = _expressionHelper.getOperand(expression, i);
			 // The first operand without "," text is the default and is returned at once, so any
			 // case placed after it is never tried.
			 if (!_expressionHelper.getText(option).equals(","))
				 return _calculationEngine.calculate(option, data, pSituation, pIteration, pInterval, degrees);

			 double condition = _calculationEngine.calculate(_expressionHelper.getOperand(option, 0), data,
											pSituation, pIteration, pInterval, degrees);
			 // Zero and NaN both count as false, so the walk moves on to the next case.
			 if (!Value.isZero(condition) && !Double.isNaN(condition))
				 return _calculationEngine.calculate(_expressionHelper.getOperand(option, 1), data,
											pSituation, pIteration, pInterval, degrees);
		 }
		 // Reached only when no case holds and there is no default.
		 return Double.NaN;
	 }
}
