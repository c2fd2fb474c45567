/*
 * Keeps a history of values for each term, produced by a calculation engine, and tells chart
 * listeners when the history grows or is rebuilt. setCalculationEngine subscribes to the engine
 * and builds the history from the iterations already calculated. Each iteration-changed event
 * appends one value per term, while a model-definition change or a controller reset rebuilds
 * everything from the engine. setCalculationEngine must run before getTimeTerm or any event that
 * reads _engine.
 */
package Cyrizo.WinUI.Chart;

import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Controller.IControllerListener;
import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.Engine.ICalculationEngineIterationChangedListener;
import Cyrizo.Core.Model.Engine.ICalculationEngineModelDefinitionChangedListener;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class ChartData implements IChartData, IControllerListener
{
	private Vector<String> _terms = new Vector<String>();
	private ICalculationEngine _engine;
	/**
	 * Maps each term to its values in iteration order; it is replaced, not cleared, on each reset.
	 */
	private Dictionary<String, LinkedList<Double>> _values = new Hashtable<String, LinkedList<Double>>();
	private List<IChartDataListener> _listeners = new ArrayList<IChartDataListener>();

	public String[] getTerms() { return _terms.toArray(new String[0]); }

	/**
	 * Returns the live list, or null for an unknown term.
	 */
	public LinkedList<Double> getData(String term)
	{
		return _values.get(term);
	}

	public void setCalculationEngine(ICalculationEngine engine)
	{
		_engine = engine;

		_engine.addModelDefinitionChangedListener(new ICalculationEngineModelDefinitionChangedListener()
		{
			public void calculationEngineModelDefinitionChanged()
			{
				onModelDefinitionChanged();
			}
		});

		_engine.addIterationChangedListener(new ICalculationEngineIterationChangedListener()
		{
			public void calculationEngineIterationChanged()
			{
				onCalculated();
			}
		});

		// Builds the history at once; listeners added later miss this first reset notification.
		resetData();
	}

	public void setController(IController controller)
	{
		controller.addListener(this);
	}

	public void addListener(IChartDataListener listener)
	{
		_listeners.add(listener);
	}

	public String getTimeTerm()
	{
		return _engine.getIndependentName();
	}

	private void resetData()
	{
		// Lists handed out earlier by getData are not in the new table, so they stop receiving
		// appends.
		_values = new Hashtable<String, LinkedList<Double>>();
        _terms = _engine.getModelDefinition().getTerms();

		for(String term : _terms)
		{
			_values.put(term, new LinkedList<Double>());

			// Reads iterations 0 up to the engine's calculated count; the count is asked again on
			// every pass.
			for (int i=0; i<_engine.getIterationsCalculatedCount(); i++)
				_values.get(term).addLast(_engine.get(0, term, i));
		}
		
		onChartDataReseted();
	}

	/**
	 * Appends only the value at the engine's current iteration, one per term per event.
	 */
	private void onCalculated()
	{
		for(String term : _terms)
			_values.get(term).addLast(_engine.get(0, term, _engine.getIteration()));
		
		onChartDataChanged();
	}

	private void onModelDefinitionChanged()
	{
		resetData();
	}

	private void onChartDataChanged()
	{
		for(IChartDataListener listener : _listeners)
			listener.chartDataChanged();
	}

	private void onChartDataReseted()
	{
		for(IChartDataListener listener : _listeners)
			listener.chartDataReseted();
	}
	
	/**
	 * Of the controller events, only a reset affects the data; the rest are ignored.
	 */
	public void controllerReset(){ resetData(); }
	public void controllerStepChanged() { }
	public void controllerMinIndependentValueChanged() { }
	public void controllerMaxIndependentValueChanged() { }
	public void controllerEndReached() { }
	public void controllerPlayed() { }
	public void controllerPaused() { }
	public void controllerReplayed() { }
	public void controllerHalted() { }
	@Override public void controllerOneStepPlayed() { }
}
