package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * Calculation operation abstraction interface.
 */
public interface ICalculation
{
    /**
     * Performs the calculation operation.
     *
     * @param expression Associated expression xml node.
     * @param data       Engine data store reference.
     * @param pSituation Situation index.
     * @param pIteration Iteration index.
     * @param pInterval  RungeKutta interval.
     * @param degrees    The model works using degrees?
     * @return Calculated value for the operation.
     */
    public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval, boolean degrees)
            ;

    /**
     * Sets the expression helper to use within the calculation
     *
     * @param pHelper
     */
    public void setExpressionHelper(IExpressionHelper pHelper);

    /**
     * Attached to a calculation engine.
     *
     * @return associated calculation engine.
     */
    public ICalculationEngine getCalculationEngine();

    /**
     * Sets the calculation engine.
     *
     * @param calculationEngine Calculation engine reference.
     */
    public void setCalculationEngine(ICalculationEngine calculationEngine);
}
