package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Integer rnd operation interface.
 */
public class IRnd extends Calculation
{
    @Override
    public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval,
            boolean degrees)
    {
        Node firstOperand = _expressionHelper.getOperand(expression, 0);

        double firstOperandValue = _calculationEngine.calculate(firstOperand, data, pSituation,
                pIteration, pInterval, degrees);
        // The bound is rounded before scaling: an operand of 9.6 becomes 10, giving a whole number
        // in [0, 10).
        return Math.floor(Math.random() * Math.round(firstOperandValue));
    }
}
