/*
 * Returns the numeric value held by the expression node itself, read through the helper. It
 * evaluates no operands and ignores situation, iteration and interval.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Number Calculation operation interface.
 */
public class NumberCalculation extends Calculation
{
    @Override
    public double calculate(Node expression, IData data, int pSituation, int pIteration,
                            int pInterval,
                            boolean degrees)
    {
        return _expressionHelper.getValue(expression);
    }
}
