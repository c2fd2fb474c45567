/*
 * Default IModel. It starts with a definition that ModelFactory builds from the single name t and
 * with a RungeKutta engine, and it forwards changes to registered listeners. The display and cases
 * setters store the value and then notify every listener, and only setUseDegrees skips the notice
 * when the value is unchanged. Definition changes reported by the engine are passed on as
 * modelChanged.
 */
package Cyrizo.Core.Model;

import Cyrizo.Core.Controller.Controller;
import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.Engine.RungeKutta;

import java.util.Vector;

import org.w3c.dom.Document;

public class Model implements IModel {

	private String							_name;
	/**
	 * Listeners are held in registration order; a listener added twice is notified twice, and
	 * remove drops only one entry.
	 */
	private Vector<IModelListener>			_listeners				= new Vector<IModelListener>();
	private ICalculationEngine				_calculationEngine;
	private IController						_controller;

	/**
	 * These defaults hold until a setter runs: 2 decimal places, threshold 3, degrees off, cases
	 * enabled.
	 */
	private int								_decimalPlaces			= 2;
	private int								_exponentialThreshold	= 3;
	private boolean							_useDegrees				= false;

	private ModelDefinition					_modelDefinition;

	private boolean							_areCasesEnabled		= true;

	public Model(String name) {
		_name = name;
		Document modelDocument = ModelFactory.getModelDocument(new String[] { "t" });
		_modelDefinition = new ModelDefinition(modelDocument);
		// Goes through setCalculationEngine so that a controller is created and this model is
		// registered with the engine.
		setCalculationEngine(new RungeKutta(this));
	}

	public void addListener(IModelListener listener) {
		_listeners.add(listener);
	}

	public void removeListener(IModelListener listener) {
		_listeners.remove(listener);
	}

	public void setDecimalPlaces(final int decimalPlaces) {
		_decimalPlaces = decimalPlaces;
		decimalPlacesChanged();
	}

	private void decimalPlacesChanged() {
		for (IModelListener listener : _listeners) {
			listener.decimalPlacesChanged();
		}
	}

	public int getDecimalPlaces() {
		return _decimalPlaces;
	}

	public int getExponentialThreshold() {
		return _exponentialThreshold;
	}

	public void setUseDegrees(boolean useDegrees) {
		// Returns early on an unchanged value, so listeners only hear about real switches.
		if (_useDegrees == useDegrees)
			return;
		_useDegrees = useDegrees;
		onUseDegreesChanged();
	}

	private void onUseDegreesChanged() {
		for (IModelListener listener : _listeners) {
			listener.useDegreesChanged();
		}
	}

	public boolean getUseDegrees() {
		return _useDegrees;
	}

	public void setExponentialThreshold(final int exponentialThreshold) {
		_exponentialThreshold = exponentialThreshold;
		exponentialThresholdChanged();
	}

	private void exponentialThresholdChanged() {
		for (IModelListener listener : _listeners) {
			listener.exponentialThresholdChanged();
		}
	}

	@Override
	public ICalculationEngine getCalculationEngine() {
		return _calculationEngine;
	}

	@Override
	public void setCalculationEngine(ICalculationEngine calculationEngine) {
		_calculationEngine = calculationEngine;
		// Each engine gets its own new Controller, so a controller set earlier through
		// setControler is replaced here.
		_controller = new Controller(calculationEngine);
		// Registering makes the engine call calculationEngineModelDefinitionChanged on this model.
		calculationEngine.addModelDefinitionChangedListener(this);
	}

	public IController getController() {
		return _controller;
	}

	public void setControler(IController controller) {
		_controller = controller;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	@Override
	public void calculationEngineModelDefinitionChanged() {
		// The index loop reads the size on every pass, so a listener added during notification is
		// also called.
		for (int listenerIndex = 0; listenerIndex < _listeners.size(); listenerIndex++) {
			_listeners.get(listenerIndex).modelChanged();
		}
	}

	public void calculationEngineIterationChanged() {
	}

	public void calculationStopped() {
	}

	public void clear() {
		// Only the independent name is reset to t; ModelDefinition rebuilds its caches as part of
		// that call.
		_modelDefinition.setIndependentName("t");
	}

	@Override
	public boolean getChanged() {
		return false;
	}

	@Override
	public void setChanged(boolean changed) {
	}

	@Override
	public IPersister getPersister() {
		// A new persister bound to this model is created on every call.
		return new ModelPersister(this);
	}

	@Override
	public void setAreCasesEnabled(boolean casesEnabled) {
		_areCasesEnabled = casesEnabled;
		areCasesEnabledChanged();
	}

	private void areCasesEnabledChanged() {
		for (IModelListener listener : _listeners) {
			// The cases flag is announced to listeners as situationActiveChanged.
			listener.situationActiveChanged();
		}
	}

	public boolean getAreCasesEnabled() {
		return _areCasesEnabled;
	}

	public IModelDefinition getModelDefinition() {
		return _modelDefinition;
	}
}
