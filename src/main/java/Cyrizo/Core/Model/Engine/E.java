/*
 * Evaluates to the constant e, ignoring the expression, the data and every position argument.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * E operation interface.
 */
public class E extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval, 
			 boolean degrees) 
	 {
		 return Math.E;	
	 }
}
