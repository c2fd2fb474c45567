/*
 * Evaluates a model's function expressions across ten situations and a growing series of
 * iterations, keeping every value in a Data table addressed by situation, term and iteration. The
 * recursive calculate handles variable and number nodes itself and dispatches every other node to
 * an operation from the standard OperationCollection, which calls back into calculate for its
 * operands. The no-argument calculate adds an iteration, carrying values forward and stepping the
 * independent term by _step, then recomputes functions in dependency order. The engine listens to
 * the model and its definition, rebuilding its data when the definition changes and recomputing
 * when the degree setting changes, and notifies its own listeners.
 */
package Cyrizo.Core.Model.Engine;

import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelDefinition;
import Cyrizo.Core.Model.IModelDefinitionListener;
import Cyrizo.Core.Model.IModelListener;
import Cyrizo.Core.Model.ModelDefinitionHelper;
import Cyrizo.Core.Model.TermTypes;

import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Node;

public class CalculationEngine
	implements ICalculationEngine, IModelDefinitionListener, IModelListener {
	
	/**
	 * Size of every per-situation loop and of the Data table; getSituationCount returns it.
	 */
	static final int MAX_SITUATIONS = 10;
	IData _data;
	int _iteration;
	boolean _isCalculatingDifferencials = false;
	/**
	 * Added to the independent term for each new iteration, and the divisor getIteration uses when
	 * no controller is attached.
	 */
	double _step;
	Vector<ICalculationEngineModelDefinitionChangedListener> _modelDefinitionChangedListeners;
	Vector<ICalculationEngineIterationChangedListener> _iterationChangedListeners;
	IModelDefinition _modelDefinition;
	IExpressionHelper _expressionHelper = new ExpressionHelper();
	OperationCollection _operations;
	IModel _model;
	ModelDefinitionHelper _modelDefinitionHelper = new ModelDefinitionHelper();

	/**
	 * Listeners, step and operations are set up before setModelDefinition, because that call runs
	 * initialize, which already evaluates functions.
	 */
	public CalculationEngine(IModel model) {
		
		_model = model;
		_model.addListener(this);
		
		_modelDefinition = _model.getModelDefinition();

		_modelDefinitionChangedListeners = new Vector<ICalculationEngineModelDefinitionChangedListener>();
		_iterationChangedListeners = new Vector<ICalculationEngineIterationChangedListener>();

		_iteration = 0;
		_step = 0.1;
		_operations = OperationCollection.getStandard();
		// The operations evaluate their operands through _calculationEngine.calculate, so they
		// need this engine before initialize runs any function.
		_operations.setCalculationEngine(this);
		
		// Starts with no terms; initialize, reached through setModelDefinition, refills it with
		// the definition's terms.
		_data = new Data(MAX_SITUATIONS, new String[0]);

		setModelDefinition(_modelDefinition);
	}

	public void setExpressionHelper(IExpressionHelper helper) {
		_expressionHelper = helper;
	}

	/**
	 * Advances by one iteration: values are carried forward, each situation recomputes
	 * differentiations then functions, and iteration listeners are told once at the end.
	 */
	public void calculate() {
		insertIteration();
		for (int i = 0; i < MAX_SITUATIONS; ++i)
			calculateExpressions(i);
		onIterationChanged();
	}

	/**
	 * Reads at the engine's current iteration, which setIteration may have moved back from the
	 * latest one.
	 */
	public double get(int situationIndex, String term) {
		return _data.get(situationIndex, term, _iteration);
	}

	public double get(int situationIndex, String term, int iteration) {
		return _data.get(situationIndex, term, iteration);
	}

	public IData getData() {
		return _data;
	}

	public int getIteration() {
		return _iteration;
	}
	
	/**
	 * Delegates to the controller. With no controller attached yet, the count starts at 0, as in
	 * initialize.
	 */
	public int getIteration(double independentValue) {
		IController controller = _model.getController();
		// Example: with no controller and step 0.1, an independent value of 0.34 gives round(3.4)
		// = 3.
		return controller == null ? (int) Math.round(independentValue / _step) : controller.getIteration(independentValue);
	}

	/**
	 * Clamps to 0..count-1: with 5 iterations calculated, 7 becomes 4 and -2 becomes 0; with none
	 * calculated, any non-negative value gives -1.
	 */
	public void setIteration(int value) {
		if (value < 0)
			_iteration = 0;
		else if (value >= getIterationsCalculatedCount())
			_iteration = getIterationsCalculatedCount() - 1;
		else
			_iteration = value;
		onIterationChanged();
	}

	public int getIterationsCalculatedCount() {
		return _data.getIterationCount();
	}

	public IModelDefinition getModelDefinition() {
		return _modelDefinition;
	}

	public double getStep() {
		return _step;
	}

	/**
	 * Taken from situation 0 only.
	 */
	public double getIndependentValue() {
		return get(0, _modelDefinition.getIndependentName());
	}

	public String getIndependentName() {
		return _modelDefinition.getIndependentName();
	}

	/**
	 * Recomputes the current iteration in place, without adding a new one as calculate does.
	 */
	public void recalculate() {
		for (int i = 0; i < MAX_SITUATIONS; ++i)
			calculateExpressions(i);
		onIterationChanged();
	}

	/**
	 * Recomputes only functions, skipping differentiations, in every situation at the current
	 * iteration.
	 */
	public void calculateFunctions() {
		for (int i = 0; i < MAX_SITUATIONS; ++i)
			calculateFunctions(i, "");
		onIterationChanged();
	}

	public boolean exists(String term) {
		return _data.exists(term);
	}

	/**
	 * Rebuilds data at iteration 0, keeping earlier iteration-0 values of Variable,
	 * Differenciation and Last terms.
	 */
	public void reset() {
		initialize();
	}

	/**
	 * Goes through set, whose rules write an Independent term only at iteration 0 and only when it
	 * is neither situation-free nor initialized.
	 */
	public void setIndependent(double value) {
		for (int i = 0; i < getSituationCount(); ++i)
			set(i, _modelDefinition.getIndependentName(), value);
	}

	public int getSituationCount() {
		return MAX_SITUATIONS;
	}

	/**
	 * Sets the value of a variable to a specified value in a specific situation.
	 * 
	 * @param situationIndex
	 *            Defining execution situation.
	 * @param term
	 *            Term name in the equation.
	 * @param value
	 *            Term Value.
	 */
	public void set(int situationIndex, String term, double value) {

		TermTypes termType = _modelDefinition.getTermType(term);
		// An initialized term is locked at iteration 0, so its starting value can't be changed
		// here.
		if (_modelDefinition.isTermInitialized(term) && _iteration == 0)
			return;

		// A situation-free term is written into all situations, ignoring situationIndex: Variable
		// at any iteration, Differenciation and Last only at iteration 0, other types never.
		if (_modelDefinition.isSituationFree(term)) {
			if (termType == TermTypes.Variable ||
				((termType == TermTypes.Differenciation || termType == TermTypes.Last) && _iteration == 0)) {
				for (int i = 0; i < MAX_SITUATIONS; i++)
					setData(i, term, value);
			}
		} else {
			// Otherwise only the given situation changes: Differenciation, Last and Variable at
			// any iteration, Independent only at iteration 0, any other type never.
			if (
				termType == TermTypes.Differenciation ||
					termType == TermTypes.Last ||
					termType == TermTypes.Variable ||
					(termType == TermTypes.Independent && _iteration == 0))
				setData(situationIndex, term, value);
		}
	}

	/**
	 * Writes at the current iteration, then recomputes every function whose term is not the one
	 * written so dependents see the new value; listeners are notified per call, so ten times for a
	 * situation-free term.
	 */
	private void setData(int situationIndex, String term, double value) {
		_data.set(situationIndex, term, _iteration, value);
		calculateFunctions(situationIndex, term);
		onIterationChanged();
	}
	
	/**
	 * Registers for definition changes and re-initializes, which resets the iteration to 0 and
	 * rebuilds the table.
	 */
	public void setModelDefinition(IModelDefinition value) {
		_modelDefinition = value;
		_modelDefinition.addListener(this);
		initialize();
	}

	public void setStep(double value) {
		_step = value;
	}

	public void addIterationChangedListener(
		ICalculationEngineIterationChangedListener value) {
		_iterationChangedListeners.add(value);
	}

	public void removeIterationChangedListener(
		ICalculationEngineIterationChangedListener value) {
		_iterationChangedListeners.remove(value);
	}

	public void addModelDefinitionChangedListener(
		ICalculationEngineModelDefinitionChangedListener value) {
		_modelDefinitionChangedListeners.add(value);
	}

	public void removeModelDefinitionChangedListener(
		ICalculationEngineModelDefinitionChangedListener value) {
		_modelDefinitionChangedListeners.remove(value);
	}

	private void calculateExpressions(int situationIndex) {
		calculateDifferenciations(situationIndex);
		calculateFunctions(situationIndex, "");
	}

	/**
	 * Functions run in the definition's dependency order, so each one reads values its inputs
	 * already got at this iteration; a non-empty writtenTerm is left untouched.
	 */
	private void calculateFunctions(int situationIndex, String writtenTerm) {

		for (Node function : _modelDefinition.getFunctionsDependencyOrder()) {

			String variable = _modelDefinitionHelper.getFunctionTerm(function);

			if (writtenTerm.length() != 0 && variable.compareTo(writtenTerm) == 0)
				continue;

			// An indexed function applies at one iteration only: its index is evaluated and
			// converted by getIteration, e.g. 0.5 with step 0.1 and no controller gives 5, and it
			// runs only when that equals the current iteration.
			if (_modelDefinitionHelper.isIndex(function)) {

				Node index = _modelDefinitionHelper.getFunctionIndex(function);

				double result = calculate(index, _data, situationIndex, _iteration, 0, _model.getUseDegrees());
				int indexIteration = getIteration(result);

				if (indexIteration != _iteration)
					continue;
			}
			else {
				// A Last term without an index is not computed at iteration 0, so its starting
				// value stands.
				if (_iteration == 0) if (_modelDefinition.getTermType(variable) == TermTypes.Last)
					continue;
			}

			// The function's expression is its last child; the result overwrites the term at the
			// current iteration.
			Node expression = function.getLastChild();

			double result = calculate(expression, _data, situationIndex, _iteration, 0, _model.getUseDegrees());
			_data.set(situationIndex, variable, _iteration, result);
		}
	}

	/**
	 * Called before functions for each situation; does nothing in this class.
	 */
	protected void calculateDifferenciations(int situationIndex) {
	}

	/**
	 * Each situation copies every term from the previous iteration, then rewrites the independent
	 * term as previous plus _step: x = 0.2 at iteration 2 with step 0.1 becomes 0.3 at iteration
	 * 3.
	 */
	private void insertIteration() {
		_iteration++;

		for (int i = 0; i < MAX_SITUATIONS; i++) {
			_data.copy(i, _iteration - 1, _iteration);
			_data.copy(i, _modelDefinition.getIndependentName(), _iteration - 1, _iteration, _step);
		}
	}

	private void onModelDefinitionChanged() {
		for (ICalculationEngineModelDefinitionChangedListener listener : _modelDefinitionChangedListeners)
			listener.calculationEngineModelDefinitionChanged();
	}

	private void onIterationChanged() {
		for (ICalculationEngineIterationChangedListener listener : _iterationChangedListeners)
			listener.calculationEngineIterationChanged();
	}

	/**
	 * Rebuilds the table with one iteration: Variable, Differenciation and Last terms that existed
	 * before keep their old per-situation values, other terms start at 0, the independent term at
	 * the controller's minimum (0 without one), and then functions are computed.
	 */
	private void initialize() {
		_iteration = 0;

		Vector<String> termsVector = _modelDefinition.getTerms();
		String[] terms = termsVector.toArray(new String[0]);

		// Must be read before _data.initialize, which replaces the old values.
		Hashtable<String, Vector<Double>> termValues = getPreviousTermValues();

		_data.initialize(terms);

		IController controller = _model.getController();
		double independentValue = (controller == null ? 0 : controller.getMinIndependentValue());

		for (int i = 0; i < MAX_SITUATIONS; i++) {

			for (String term : termsVector) {
				TermTypes varType = _modelDefinition.getTermType(term);

				if (termValues.containsKey(term) &&
					(varType == TermTypes.Variable || varType == TermTypes.Differenciation || varType == TermTypes.Last))
					_data.set(i, term, 0, termValues.get(term).get(i));
				else
					_data.set(i, term, 0, 0);
			}
			_data.set(i, _modelDefinition.getIndependentName(), 0,
				independentValue);

			calculateFunctions(i, "");

		}
	}

	/**
	 * Snapshots iteration 0 of each current term as one value per situation, in index order, so
	 * initialize can look them up by situation index.
	 */
	private Hashtable<String, Vector<Double>> getPreviousTermValues() {
		Hashtable<String, Vector<Double>> termValues = new Hashtable<String, Vector<Double>>();

		for (String term : _data.getTerms()) {
			Vector<Double> situationValues = new Vector<Double>();
			for (int i = 0; i < MAX_SITUATIONS; i++)
				situationValues.add(_data.get(i, term, 0));
			termValues.put(term, situationValues);
		}

		return termValues;
	}

	/**
	 * Variable nodes read data at the given situation and iteration, number nodes return their
	 * literal, and any other node is looked up by name and text; an unknown operation gives NaN,
	 * and operation results pass through Value.adjust.
	 */
	public double calculate(Node expression, IData data, int situation, int iteration, int interval, boolean useDegrees) {

		String type = _expressionHelper.getType(expression);

		if (type.equals("variable"))
			return calculateVariable(expression, data, situation, iteration, interval);

		if (type.equals("number"))
			return _expressionHelper.getValue(expression);

		ICalculation operation = _operations.find(_expressionHelper.getName(expression), _expressionHelper.getText(expression));
		if (operation == null)
			return Double.NaN;

		Double result = operation.calculate(expression, data, situation, iteration, interval, useDegrees);

		return Value.adjust(result);
	}

	/**
	 * Interval is ignored; with Data, an unknown term or out-of-range iteration reads as NaN.
	 */
	protected double calculateVariable(Node expression, IData data, int situation, int iteration, int interval) {
		String term = ExpressionHelper.getVariableName(expression);
		return data.get(situation, term, iteration);
	}

	/**
	 * Re-initializes before notifying, so listeners see data built for the new definition.
	 */
	public void definitionChanged() {
		initialize();
		onModelDefinitionChanged();
	}

	public void termTypeChanged() {
	}

	public void modelChanged() {
	}

	public void decimalPlacesChanged() {
	}

	public void exponentialThresholdChanged() {
	}

	/**
	 * Trigonometric operations read the degree flag, so every situation is recomputed at the
	 * current iteration.
	 */
	public void useDegreesChanged() {
		recalculate();
	}

	public void situationActiveChanged() {

	}	
}
