/*
 * Base for every operation: a subclass overrides calculate, fetches operand nodes with the
 * expression helper and evaluates them recursively through the engine given by
 * setCalculationEngine; the base calculate returns 0.
 */
package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

public class Calculation implements ICalculation {
	protected IExpressionHelper _expressionHelper = new ExpressionHelper();
	/**
	 * Null until setCalculationEngine is called, and subclasses dereference it in calculate, so it
	 * must be set before any evaluation.
	 */
	protected ICalculationEngine _calculationEngine;

	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {
		return 0;
	}

	public void setExpressionHelper(IExpressionHelper expressionHelper) {
		_expressionHelper = expressionHelper;
	}

	public ICalculationEngine getCalculationEngine() {
		return _calculationEngine;
	}

	public void setCalculationEngine(ICalculationEngine engine) {
		_calculationEngine = engine;
	}
}
