/*
 * Returns Math.PI, ignoring the node, data, situation, iteration and interval arguments.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Pi operation interface.
 */
public class Pi extends Calculation
{
	 @Override
	 public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval, 
			 boolean degrees) 
	 {
		 return Math.PI;	
	 }
}
