package Cyrizo.Core.Model.Engine;

/**
 * ModelDefinition changed listener for CalculationEngine.
 */
public interface ICalculationEngineModelDefinitionChangedListener
{
    /**
     * Called when the calculation engine model definition changes.
     */
    public void calculationEngineModelDefinitionChanged();
}
