/*
 * Keeps the model's XML equation document and caches the lists derived from it. setDefinition
 * clears the caches, rebuilds them in a fixed order through ModelDefinitionHelper, then notifies
 * listeners. A change of the independent name goes through the same path. The query methods either
 * read the caches or run XPath against the stored document, so they reflect the last rebuild.
 * Situation-free flags are kept only in memory and are cleared by each rebuild.
 */
package Cyrizo.Core.Model;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ModelDefinition implements IModelDefinition {

	ModelDefinitionHelper					_modelDefinitionHelper		= new ModelDefinitionHelper();

	Document								_definition;
	Vector<Node>							_expressions;
	Vector<Node>							_differenciationsExpressions;
	Vector<Node>							_termsExpressions;
	Vector<Node>							_functionsDependencyOrder;

	/**
	 * Functions expanded by the helper, handed to replaceExpressions together with the
	 * differentiation list at the end of each rebuild.
	 */
	Vector<Node>							_expandedFunctions;
	Vector<String>							_variables;
	Vector<String>							_terms;

	Vector<IModelDefinitionListener>	_listeners					= new Vector<IModelDefinitionListener>();
	/**
	 * Maps each term name to its type; it is assigned only in buildMembers, so it stays unset
	 * after the no-argument constructor until setDefinition runs.
	 */
	Dictionary<String, TermTypes>			_termTypes;

	Dictionary<String, Boolean>				_situationFreeTerms			= new Hashtable<String, Boolean>();

	XmlUtils								_xmlUtils					= new XmlUtils();

	/**
	 * Starts as t; buildMembers tags this name as Independent in the document.
	 */
	private String							_independentName			= "t";

	public ModelDefinition() {
		initializeMembers();
	}

	public ModelDefinition(Document definition) {
		setDefinition(definition);
	}

	public void setDefinition(Document definition) {
		initializeMembers();
		// Clearing first means no list keeps entries from the previous document, and listeners are
		// told only after the rebuild is complete.
		buildMembers(definition);
		onDefinitionChanged();
	}

	private void onDefinitionChanged() {
		for (int listenerIndex = 0; listenerIndex < _listeners.size(); listenerIndex++) {
			_listeners.get(listenerIndex).definitionChanged();
		}
	}

	private void onTermTypeChanged() {
		for (int listenerIndex = 0; listenerIndex < _listeners.size(); listenerIndex++) {
			_listeners.get(listenerIndex).termTypeChanged();
		}		
	}

	private void buildMembers(Document definition) {
		_definition = definition;
		// The tag is written before the term types are read, so the types read below already
		// include it.
		_modelDefinitionHelper.setTermType(definition, getIndependentName(), TermTypes.Independent.toString());
		_expressions = _modelDefinitionHelper.getExpressions(definition);
		_differenciationsExpressions = _modelDefinitionHelper.getDifferenciations(definition);
		_terms = _modelDefinitionHelper.getTerms(definition);
		_termTypes = _modelDefinitionHelper.getTermTypes(definition);
		// Depends on _terms and _termTypes, which are assigned just above.
		_variables = calculateVariables();
		_termsExpressions = _modelDefinitionHelper.getTermsExpressions(definition);
		_functionsDependencyOrder = _modelDefinitionHelper.getFunctionsDependencyOrder(definition);
		_expandedFunctions = _modelDefinitionHelper.expandFunctions(definition);
		// Must come after both the differentiation list and the expanded functions have been
		// built.
		_modelDefinitionHelper.replaceExpressions(_differenciationsExpressions, _expandedFunctions);
	}

	void initializeMembers() {
		_definition = _xmlUtils.getEmptyDocument();
		_expressions = new Vector<Node>();
		_differenciationsExpressions = new Vector<Node>();
		_variables = new Vector<String>();
		_termsExpressions = new Vector<Node>();
		_terms = new Vector<String>();
		_functionsDependencyOrder = new Vector<Node>();
		_situationFreeTerms = new Hashtable<String, Boolean>();
	}

	@Override
	public Document getXml() {
		return _definition;
	}

	@Override
	public Vector<Node> getExpressions() {
		return _expressions;
	}

	@Override
	public Vector<Node> getDifferenciationsExpressions() {
		return _differenciationsExpressions;
	}

	@Override
	public Vector<Node> getFunctionsDependencyOrder() {
		return _functionsDependencyOrder;
	}

	@Override
	public Vector<String> getTerms() {
		return _terms;
	}

	@Override
	public Vector<String> getParameterTerms() {
		// A parameter is a Variable that no equation initializes by indexing it on its left side.
		Vector<String> terms = new Vector<String>();
		for (String term : _terms) {
			TermTypes termType = getTermType(term);
			if (termType != TermTypes.Variable)
				continue;
			if (isTermInitialized(term))
				continue;
			terms.add(term);
		}
		return terms;
	}

	@Override
	public boolean hasParameters() {
		// Uses the same test as getParameterTerms but stops at the first match.
		for (String term : _terms) {
			TermTypes termType = getTermType(term);
			if (termType.equals(TermTypes.Variable) && !isTermInitialized(term))
				return true;
		}
		return false;
	}

	@Override
	public Vector<String> getInitialConditionTerms() {
		Vector<String> terms = new Vector<String>();
		for (String term : _terms) {
			TermTypes termType = getTermType(term);
			// Every differentiation term needs a start value; a Last term needs one only when no
			// indexing equation already initializes it.
			if (termType.equals(TermTypes.Differenciation) || (termType.equals(TermTypes.Last) && !isTermInitialized(term)))
				terms.add(term);
		}
		return terms;
	}

	@Override
	public boolean hasInitialConditions() {
		for (String term : _terms) {
			TermTypes termType = getTermType(term);
			if (termType.equals(TermTypes.Differenciation) || (termType.equals(TermTypes.Last) && !isTermInitialized(term)))
				return true;
		}
		return false;
	}

	@Override
	public Vector<Node> getTermsExpressions() {
		return _termsExpressions;
	}

	@Override
	public Vector<String> getVariables() {
		return _variables;
	}

	@Override
	public TermTypes getTermType(String name) {
		return _termTypes.get(name);
	}

	@Override
	public boolean isTermInitialized(String name) {
		// Looks for an equality whose left side is an indexing operator whose first literal is the
		// named variable.
		Node initialization = _xmlUtils.getNode(
				_definition,
				".//binary_operator[@type='equality']/binary_operator[@position='0'and @type='indexing']/literal[position()=1 and @type='variable' and @text='"
						+ name + "']");
		return initialization != null;
	}

	@Override
	public Node getExpression(String term) {
		// A function definition takes priority; otherwise the result of the differentiation lookup
		// is returned as it is.
		Node expression = _modelDefinitionHelper.getFunction(_definition, term);
		if (expression == null)
			expression = _modelDefinitionHelper.getDifferenciation(_definition, term);
		return expression;
	}

	@Override
	public void addListener(IModelDefinitionListener listener) {
		_listeners.add(listener);
	}

	@Override
	public double getTermValue(Node term) {
		// Double.parseDouble throws NumberFormatException when the value attribute is not numeric.
		return Double.parseDouble(term.getAttributes().getNamedItem("value").getNodeValue());
	}

	@Override
	public void setIndependentName(String name) {
		// The old independent goes back to an ordinary variable, or is dropped when no equation uses
		// it. The rebuild tags the new one and also resets the situation-free flags.
		Node term = _xmlUtils.getNode(_definition, "/cyrizo/model/terms/term[@name='" + _independentName + "']");
		if (_xmlUtils.getNode(_definition, ".//literal[@type='variable' and @text='" + _independentName + "']") != null)
			_modelDefinitionHelper.setTermType(_definition, _independentName, "variable");
		else
			term.getParentNode().removeChild(term);
		// Assigned before the rebuild so that buildMembers tags the new name rather than the old
		// one.
		_independentName = name;
		setDefinition(_definition);
	}

	@Override
	public String getIndependentName() {
		return _independentName;
	}

	@Override
	public void setTermSituationFree(String name, boolean situationFree) {
		// Only the in-memory table changes, not the XML, and listeners receive termTypeChanged.
		_situationFreeTerms.put(name, situationFree);
		onTermTypeChanged();
	}

	Vector<String> calculateVariables() {
		// Also replaces _variables itself, so callers see the new vector whether or not they
		// assign the result.
		_variables = new Vector<String>();
		for (String term : _terms) {
			TermTypes termType = getTermType(term);
			if (termType == TermTypes.Variable)
				_variables.add(term);
		}
		return _variables;
	}

	public boolean isSituationFree(String term) {
		Boolean isSituationFree = _situationFreeTerms.get(term);
		// Names that were never set default to false.
		return isSituationFree == null ? false : isSituationFree;
	}
}
