/*
 * Contract for a named model. The model owns a calculation engine and a controller, holds display
 * settings (decimal places, exponential threshold, degrees) and a cases flag, and notifies
 * IModelListener objects when these change. It also listens for definition changes from its engine
 * and carries the IStatefull state methods.
 */
package Cyrizo.Core.Model;

import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.IStatefull;
import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.Engine.ICalculationEngineModelDefinitionChangedListener;

public interface IModel extends IStatefull, ICalculationEngineModelDefinitionChangedListener {
	public ICalculationEngine getCalculationEngine();

	public void setCalculationEngine(ICalculationEngine calculationEngine);

	public IController getController();

	public void setControler(IController controller);

	public String getName();

	public void setName(String name);

	public void addListener(IModelListener listener);

	public void removeListener(IModelListener listener);

	public void setDecimalPlaces(int decimalPlaces);

	public int getDecimalPlaces();

	public int getExponentialThreshold();

	public void setUseDegrees(boolean useDegrees);

	public boolean getUseDegrees();

	public void setExponentialThreshold(int exponentialThreshold);

	public IModelDefinition getModelDefinition();

	public void setAreCasesEnabled(boolean casesEnabled);

	public boolean getAreCasesEnabled();
}
