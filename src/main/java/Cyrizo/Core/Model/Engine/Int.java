package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Integer operation interface.
 */
public class Int extends Calculation
{
    @Override
    public double calculate(Node expression,
                            IData data,
                            int pSituation,
                            int pIteration,
                            int pInterval,
                            boolean degrees)
    {
        Node operand = _expressionHelper.getOperand(expression, 0);
        double value = _calculationEngine.calculate(operand, data, pSituation, pIteration,
                pInterval, degrees);
        // Math.round rounds half up, not toward zero: 2.5 gives 3, -2.5 gives -2, -2.7 gives -3.
        return (double) Math.round(value);
    }
}
