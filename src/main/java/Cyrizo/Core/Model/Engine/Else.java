package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * One case "condition,value" of a condition: the value when the condition holds, else NaN.
 */
public class Else extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
		 double condition = _calculationEngine.calculate(_expressionHelper.getOperand(expression, 0), data,
											pSituation, pIteration, pInterval, degrees);
		 // Zero and NaN both count as false, so a condition that cannot be computed makes this
		 // case not match.
		 if (Value.isZero(condition) || Double.isNaN(condition)) return Double.NaN;

		 return _calculationEngine.calculate(_expressionHelper.getOperand(expression, 1), data,
											pSituation, pIteration, pInterval, degrees);
	 }
}
