/*
 * Factorial of its single operand, computed by repeated multiplication in double precision.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Factorial of a whole number that is not negative; NaN otherwise.
 */
public class Fact extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
			 boolean degrees) 
	 {
		 double value = _calculationEngine.calculate(_expressionHelper.getOperand(expression, 0), data,
											pSituation, pIteration, pInterval, degrees);
		 if (value < 0 || value != Math.floor(value)) return Double.NaN;

		 double result = 1;
		 // The loop ends once the result overflows to Infinity, after 170, and inputs 0 and 1 skip
		 // the loop and give 1.
		 for (int i = 2; i <= value && !Double.isInfinite(result); i++) result *= i;
		 return result;
	 }
}
