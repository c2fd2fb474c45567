package Cyrizo.Core.Model.Engine;

/**
 * Iteration changed listener for CalculationEngine.
 */
public interface ICalculationEngineIterationChangedListener
{
    /**
     * Called when the calculation engine iteration changes.
     */
    public void calculationEngineIterationChanged();
}
