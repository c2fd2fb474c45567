/*
 * Per-term value series for charts, fed by a calculation engine and reset through a controller,
 * with change listeners.
 */
package Cyrizo.WinUI.Chart;

import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Model.Engine.ICalculationEngine;

import java.util.LinkedList;

public interface IChartData
{
	String[] getTerms();
	LinkedList<Double> getData(String term);

	void setCalculationEngine(ICalculationEngine engine);
	void addListener(IChartDataListener listener);
	String getTimeTerm();
	void setController(IController controller);
}
