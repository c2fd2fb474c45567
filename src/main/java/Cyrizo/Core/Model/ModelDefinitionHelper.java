/*
 * Queries and rewrites a model definition XML document in which each equation is a binary_operator
 * with text '=' under /cyrizo/model/expressions/expression, with the left side as its first child
 * and the right side as its last child. The query methods use XPath to pick subsets of these
 * nodes: plain definitions, differentiations, indexed left sides and definitions through
 * last(term). Other methods read or write the term declarations under /cyrizo/model/terms.
 * getFunctionsDependencyOrder and addToOrder put definitions in an order where a term comes after
 * the terms it uses. expandFunctions(Document) inlines definitions into deep copies and leaves the
 * source document as it is, while the other expansion and replacement methods edit the nodes they
 * receive in place.
 */
package Cyrizo.Core.Model;

import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>Title: ModelDefinitionHelper</p>
 *
 * <p>Description: This class is used to provide helpful methods to manipulate
 * the model definition document.</p>
 *
 */

public class ModelDefinitionHelper {

	/**
	 * Every XPath query and attribute read in this class goes through this single instance.
	 */
	XmlUtils _xmlUtils = new XmlUtils();

	public ModelDefinitionHelper() {
	}

	/**
	 *
	 * @param definition Document - a model definition document object
	 * @return Vector - returns a vector of expressions
	 */
	public Vector<Node> getExpressions(Document definition) {
		Vector<Node> expressions = new Vector<Node> ();
		// Keeps '=' nodes that have no '!' binary_operator as a direct child, so negated left
		// sides are left out.
		NodeList expressionsList = _xmlUtils.getNodes(definition,
				"/cyrizo/model/expressions/expression/binary_operator[@text='=' and not(binary_operator[@text='!'])]");
		for (int expressionIndex = 0; expressionIndex < expressionsList.getLength(); expressionIndex++) {
			expressions.add(expressionsList.item(expressionIndex));
		}
		return expressions;
	}

	public Vector<Node> getDifferenciations(Document definition) {
		Vector<Node> expressions = new Vector<Node> ();
		// Matches '=' nodes that have a differentiation unary_operator as a direct child, whatever
		// that operator is applied to.
		NodeList expressionsList = _xmlUtils.getNodes(definition,
				"/cyrizo/model/expressions/expression/binary_operator[@text='=' and "
				+ "./unary_operator[@type='differenciation']]");
		for (int expressionIndex = 0; expressionIndex < expressionsList.getLength();
				 expressionIndex++) {
			expressions.add(expressionsList.item(expressionIndex));
		}
		return expressions;
	}

	public Node getDifferenciation(Document definition, String term) {
		// Returns the differentiation equation whose operand at position 0 is the given term, or
		// whatever getNode yields when nothing matches.
		return _xmlUtils.getNode(definition,
				"/cyrizo/model/expressions/expression/binary_operator[@text='=' and "
				+ "./unary_operator[@type='differenciation' and ./literal[@position='0' and @text='" +
				term + "']]]");
	}

	/* Only the expressions with the term as a literal prior to the equals sign,
	excluding those defined through last(term). */

	public Node getFunction(Document definition, String term) {
		// The term is spliced into the query text twice: once to match the left side and once to
		// exclude any last(term) inside the same equation.
		return _xmlUtils.getNode(definition,
				"/cyrizo/model/expressions/expression/"
				+ "binary_operator[@text='=' and ./literal[@position='0' and @text='" + term + "'] and "
				+
				"not (.//function[@text='last' and ./parentheses/literal[@text='" + term + "']])]");
	}

	public Vector<Node> getFunctionsExcludingLasts(Document definition) {
		Vector<Node> expressions = new Vector<Node> ();
		// Selects the left-side literal of each plain definition rather than the equation, because
		// its text is needed for the last(...) check on its parent.
		NodeList literalList = _xmlUtils.getNodes(definition,
											  "/cyrizo/model/expressions/expression/"
													  +
													  "binary_operator[@text='=' and ./literal[@position='0']]/literal[@position='0']");
		for (int literalIndex = 0; literalIndex < literalList.getLength(); literalIndex++) {
			Node literalNode = literalList.item(literalIndex);
			Node equalNode = literalNode.getParentNode();
			String literal = _xmlUtils.getAttribute(literalNode, "text");
			// The search is relative to this one equation, so a last(term) in another equation
			// does not exclude it.
			NodeList lastList = _xmlUtils.getNodes(equalNode,
													".//function[@text='last']/parentheses/literal[@text='" + literal +
													"']");
			if (lastList.getLength() == 0) {
				expressions.add(equalNode);
			}
		}
		return expressions;
	}

	public Vector<Node> getFunctions(Document definition) {
		Vector<Node> functions = new Vector<Node> ();
		// Accepts both a literal left side and a '!' binary_operator left side at position 0;
		// getFunctionTerm reads the term from either form.
		NodeList functionList = _xmlUtils.getNodes(definition,
			"/cyrizo/model/expressions/expression/"
				+ "binary_operator[@text='=' and (./literal[@position='0'] or ./binary_operator[@position='0' and @text='!'])]");
		for (int functionIndex = 0; functionIndex < functionList.getLength();
				 functionIndex++) {
			functions.add(functionList.item(functionIndex));
		}
		return functions;
	}

	/**
	 *
	 * @param definition Document
	 * @return Vector - returns a vector of expressions
	 */

	public Vector<Node> getLasts(Document definition) {
		Vector<Node> expressions = new Vector<Node> ();
		// Each defined term is collected first, and then the whole document is searched for
		// equations that define that same term through last(term).
		NodeList literalList = _xmlUtils.getNodes(definition,
												  "/cyrizo/model/expressions/expression/"
														  +
														  "binary_operator[@text='=' and ./literal[@position='0']]/literal[@position='0']");
		for (int literalIndex = 0; literalIndex < literalList.getLength(); literalIndex++) {
			// The chained calls assume every left-side literal carries a text attribute; if it
			// does not, getNamedItem returns null and this throws NullPointerException.
			String literal = literalList.item(literalIndex).getAttributes().getNamedItem("text").
					getNodeValue();
			NodeList expressionsList = _xmlUtils.getNodes(definition,
					"/cyrizo/model/expressions/expression/binary_operator[@text='=' and "
					+ "./literal[@position='0' and @text='" + literal + "'] and "
					+ ".//function[@text='last' and ./parentheses/literal[@text='" + literal +
					"']]]");

			for (int expressionIndex = 0; expressionIndex < expressionsList.getLength();
					 expressionIndex++) {
				expressions.add(expressionsList.item(expressionIndex));
			}
		}
		return expressions;
	}

	/**
	 *
	 * @param definition Document - a model definition document object
	 * @return Vector - returns a vector of expressions
	 */
	public Vector<Node> getTermsExpressions(Document definition) {
		Vector<Node> expressions = new Vector<Node> ();
		NodeList expressionsList = _xmlUtils.getNodes(definition, "/cyrizo/model/terms/term");
		for (int expressionIndex = 0; expressionIndex < expressionsList.getLength();
				 expressionIndex++) {
			expressions.add(expressionsList.item(expressionIndex));
		}
		return expressions;
	}

	/**
	 *
	 * @param definition Document - a model definition document object
	 * @return Vector - returns a list of terms
	 */
	public Vector<String> getTerms(Document definition) {
		NodeList termsList = _xmlUtils.getNodes(definition, "/cyrizo/model/terms/term");
		Vector<String> terms = new Vector<String> ();
		for (int termIndex = 0; termIndex < termsList.getLength(); termIndex++) {
			Node term = termsList.item(termIndex);
			// Each term element must carry a name attribute, or this chain throws
			// NullPointerException.
			terms.add(term.getAttributes().getNamedItem("name").getNodeValue());
		}
		return terms;
	}

	/**
	 *
	 * @param definition Document - a model definition document object
	 * @return Hashtable - returns a hastable of all declared terms and associated term type
	 */
	public Hashtable<String, TermTypes> getTermTypes(Document definition) {
		NodeList termsList = _xmlUtils.getNodes(definition, "/cyrizo/model/terms/term");
		// If two term elements share a name, Hashtable.put keeps the type of the later one.
		Hashtable<String, TermTypes> termTypes = new Hashtable<String, TermTypes> ();
		for (int termIndex = 0; termIndex < termsList.getLength(); termIndex++) {
			Node term = termsList.item(termIndex);
			// The type attribute is required in the same way as name, because its value is read
			// before it is converted through TermTypes.
			termTypes.put(term.getAttributes().getNamedItem("name").getNodeValue(),
						  TermTypes.getTermType(term.getAttributes().getNamedItem("type").
												getNodeValue()));
		}
		return termTypes;
	}

	/*
	 * This method reorders the list of functions so that dependencies are calculated
	 * in order.
	 */
	public Vector<Node> getFunctionsDependencyOrder(Document definition) {
		Vector<Node> functions = new Vector<Node> ();
		Vector<String> order = new Vector<String> ();

		// Only the key set is used, so when a term has several definitions it still appears once
		// among the pending terms.
		Hashtable<String, Node> functionsTerms = this.getFunctionsTerms(definition);
		// The key set of a Hashtable has no defined order, so terms that become ready in the same
		// pass keep that arbitrary order.
		Vector<String> pending = new Vector<String> (functionsTerms.keySet());

		/*
		 * Each pass moves to the order the terms whose functions use no term still pending, so
		 * with "y = 2*x" x comes before y. A cycle lets its first pending term through.
		 */
		while (!pending.isEmpty()) {
			// Example: with x = 1, y = 2*x and z = y + x, the first pass blocks y and z and emits
			// x, the second emits y, and the third emits z.
			Vector<String> blocked = new Vector<String> ();
			for (Node function : getFunctions(definition)) {
				String term = getFunctionTerm(function);
				for (String variable : getFunctionVariablesExcludingLasts(function)) {
					// A self-reference such as "x = x + 1" never blocks.
					if (!term.equalsIgnoreCase(variable) && pending.contains(variable)) {
						blocked.add(term);
					}
				}
			}
			// Ready terms are the pending ones that no function marked as blocked during this
			// pass.
			Vector<String> ready = new Vector<String> (pending);
			ready.removeAll(blocked);
			// When every pending term is blocked, which can only happen in a cycle, forcing one
			// through keeps the while loop moving toward an empty pending list.
			if (ready.isEmpty()) {
				ready.add(pending.firstElement());
			}
			order.addAll(ready);
			pending.removeAll(ready);
		}

		for (String term : order) {
			// Adds every definition of each term in order, so a term defined more than once
			// contributes all its equations next to each other.
			for (Node function : getFunctions(definition)) {
				if (getFunctionTerm(function).compareTo(term) == 0) {
					functions.add(function);
				}
			}

		}
		return functions;
	}

	Hashtable<String, Node> getFunctionsTerms(Document definition) {
		Hashtable<String, Node> functionsTerms = new Hashtable<String, Node> ();
		for (Node function : getFunctions(definition)) {
			// If a term is defined more than once, only the last definition found stays in the
			// table.
			functionsTerms.put(getFunctionTerm(function), function);
		}
		return functionsTerms;
	}

	Vector<String> getFunctionVariablesExcludingLasts(Node function) {
		Vector<String> variables = new Vector<String> ();
		// Only the right side, the last child, is searched, so the defined term on the left is
		// never counted as a dependency.
		NodeList variableList = _xmlUtils.getNodes(function.getLastChild(),
													".//literal[@type='variable']");

		for (int variableIndex = 0; variableIndex < variableList.getLength(); variableIndex++) {
			Node variable = variableList.item(variableIndex);
			String name = variable.getAttributes().getNamedItem("text").getNodeValue();
			// For a call like last(x) the literal sits under parentheses inside a function node,
			// so the grandparent is the node whose text is compared with "last".
			Node parent = variable.getParentNode().getParentNode();
			// The grandparent must carry a text attribute when it is not null; otherwise the chain
			// throws NullPointerException.
			if ((parent == null) ||
					(parent.getAttributes().getNamedItem("text").getNodeValue().compareToIgnoreCase(
							"last") != 0)) {
				variables.add(name);
			}
		}
		return variables;
	}

	/**
	 * Works on a separate document whose root element's children are named after terms, and whose
	 * child elements name the terms each one uses. The subtree of each used term is merged under
	 * the node that refers to it, and the merged entry is then removed from the root.
	 */
	public void expandFunctions(Node function, Node parentVariable, Document functions) {
		Vector<Node> removedList = new Vector<Node> ();
		String parentVariableName = parentVariable.getNodeName();
		// Marks the function before its entries are followed, so recursive calls do not expand it
		// again, even when two entries list each other.
		Attr expanded = functions.createAttribute("expanded");
		((Element) function).setAttributeNode(expanded);

		// Self-references are gathered here and removed after the loop, so the child list is not
		// changed while it is being iterated by index.
		NodeList nodeList = parentVariable.getChildNodes();
		for (int childIndex = 0; childIndex < nodeList.getLength(); childIndex++) {
			Node variable = nodeList.item(childIndex);
			String variableName = variable.getNodeName();
			if (variableName.equals(parentVariableName)) {
				removedList.add(variable);
			}
			else {
				// Looks up a top-level entry with the same element name as this child under the
				// root element, which must be named order.
				Node expandFunction = _xmlUtils.getNode(functions, "/order/" + variableName);
				if (expandFunction != null) {
					// Only the presence of the "expanded" attribute is checked, so an entry that
					// is already marked is merged as it stands and not processed again.
					if (expandFunction.getAttributes().getNamedItem("expanded") == null) {
						expandFunctions(expandFunction, expandFunction, functions);
					}
					NodeList expandedFunctionChildNodes = expandFunction.getChildNodes();
					for (int expandedChildIndex = 0; expandedChildIndex <
										 expandedFunctionChildNodes.getLength();
										 expandedChildIndex++) {
						Node expandVariable = expandedFunctionChildNodes.item(expandedChildIndex);

						// A child is copied only when no element of that name exists anywhere
						// under the function, which stops the same term from being added twice.
						NodeList expandVariableList = _xmlUtils.getNodes(function,
								".//" + expandVariable.getNodeName());
						if (expandVariableList.getLength() == 0) {
							variable.appendChild(expandVariable.cloneNode(true));
						}
					}
					// Removing the merged entry from the root means no later child can find it
					// under /order.
					functions.getFirstChild().removeChild(expandFunction);
				}

			}
		}
		for (Node removed : removedList) {
			parentVariable.removeChild(removed);
		}
	}

	public Vector<Node> expandFunctions(Document definition) {
		Vector<Node> functionsVector = getExpandableFunctions(definition);

		// Shared by all the recursive calls, so a definition reached through several references is
		// expanded before its first inlining and only processed again when the outer loop reaches
		// it.
		Vector<String> expandedList = new Vector<String> ();
		for (Node function : functionsVector) {
			expandFunction(expandedList, functionsVector, function);
		}
		return functionsVector;
	}

	/**
	 * Returns a list of Nodes of all expandable functions. That is,
	 * all functions, except lasts.
	 *
	 * @param definition Document
	 * @return Vector
	 */

	private Vector<Node> getExpandableFunctions(Document definition) {
		// Deep copies replace the returned nodes, so the inlining done by expandFunction never
		// reaches the definition document.
		Vector<Node> functions = getFunctionsExcludingLasts(definition);
		for (int functionIndex = 0; functionIndex < functions.size(); functionIndex++) {
			functions.setElementAt(functions.elementAt(functionIndex).cloneNode(true), functionIndex);
		}
		return functions;
	}

	/**
	 *
	 * @param expandedList Vector
	 * @param functions Vector - list of functions to search for
	 * @param function Node - the function to expand
	 */
	void expandFunction(Vector<String> expandedList, Vector<Node> functions, Node function) {

		String functionName = getFunctionTerm(function);
		// Recorded before any recursion, so a definition that refers back to itself directly or
		// through a cycle is not expanded again.
		expandedList.add(functionName);

		NodeList functionVariables = _xmlUtils.getNodes(function.getLastChild(),
														 ".//literal[@type='variable']");

		for (int variableIndex = 0; variableIndex < functionVariables.getLength(); variableIndex++) {
			Node variable = functionVariables.item(variableIndex);

			String variableName = variable.getAttributes().getNamedItem("text").getNodeValue();
			// Looks the variable up among the cloned functions by the text of their left side; a
			// variable with no definition of its own stays a literal.
			Node variableFunction = getFunction(functions, variableName);

			if (variableFunction != null) {
				if (!expandedList.contains(variableName)) {
					// Expanding the referenced definition first means its copy already contains
					// its own inlined terms. Example: with a = b + 1, b = 2*c and c = 3, b becomes
					// 2*3 and a becomes 2*3 + 1.
					expandFunction(expandedList, functions, variableFunction);
				}
				replaceExpression(variableFunction, variable);
			}
		}
	}

	void replaceExpression(Node replacement, Node replaced) {

		// Clones the right side so the definition itself remains usable for other references.
		Node expandedFunction = replacement.getLastChild().cloneNode(true);

		// Both the right-side root and the replaced node must carry a position attribute; the
		// clone takes the replaced node's position so it fills the same operand slot in the
		// parent.
		Node position = expandedFunction.getAttributes().getNamedItem("position");
		String variablePosition = replaced.getAttributes().getNamedItem("position").getNodeValue();
		expandedFunction.getAttributes().setNamedItem(position).setNodeValue(variablePosition);

		Node variableParent = replaced.getParentNode();
		variableParent.replaceChild(expandedFunction, replaced);
	}

	public void replaceExpressions(Vector<Node> expressions, Vector<Node> replacements) {
		for (Node expression : expressions) {
			for (Node replacement : replacements) {
				// The text of the first child is used as the term name, so this expects a
				// replacement with a literal left side.
				String name = replacement.getFirstChild().getAttributes().getNamedItem("text").
						getNodeValue();
				// Matches any literal with that text whatever its type, searching every node below
				// the expression.
				NodeList matches = _xmlUtils.getNodes(expression,
													  ".//literal[@text='" + name + "']");
				for (int matchIndex = 0; matchIndex < matches.getLength(); matchIndex++) {
					replaceExpression(replacement, matches.item(matchIndex));
				}
			}
		}
	}

	/**
	 *
	 * @param functions Vector
	 * @param variableName String
	 * @return Node
	 */
	Node getFunction(Vector<Node> functions, String variableName) {
		// Linear, case-sensitive search that returns the first definition whose left-side text
		// matches exactly, or null when none does.
		for (Node function : functions) {
			String functionName = function.getFirstChild().getAttributes().getNamedItem("text").
					getNodeValue();
			if (functionName.compareTo(variableName) == 0) {
				return function;
			}
		}
		return null;
	}

	public void addToOrder(Document definition, Vector<Node> order, Node function) {
		// Children are visited first, so each term's defining equation enters the order after
		// those of the terms beneath it in the tree.
		NodeList nodeList = function.getChildNodes();
		for (int childIndex = 0; childIndex < nodeList.getLength(); childIndex++) {
			addToOrder(definition, order, nodeList.item(childIndex));
		}

		// Uses the element name as the term, which means definitions through last(term) are never
		// added here.
		Node expression = getFunction(definition, function.getNodeName());
		// The contains check stops a term shared by several branches from being added twice.
		if ( (expression != null) && (!order.contains(expression))) {
			order.add(expression);
		}
	}

	/**
	 *
	 * @param function Node
	 * @return String
	 */
	public String getFunctionTerm(Node function) {
		// With an indexed or '!' left side such as x[i] = ..., the term is the text of that
		// operator's first child, so x is returned.
		if (function.getFirstChild().getNodeName().compareToIgnoreCase("binary_operator") == 0) {
			return function.getFirstChild().getFirstChild().getAttributes().getNamedItem("text").getNodeValue();
		}
		else {
			return function.getFirstChild().getAttributes().getNamedItem("text").getNodeValue();
		}
	}

	public boolean isIndex(Node function) {
		// Requires a binary_operator left side with a type attribute equal to indexing, ignoring
		// case; a missing type attribute throws NullPointerException.
		return function.getFirstChild().getNodeName().compareToIgnoreCase("binary_operator") == 0 &&
				function.getFirstChild().getAttributes().getNamedItem("type").getNodeValue().compareToIgnoreCase("indexing") == 0;
	}

	public Node getFunctionIndex(Node function) {
		// For an indexed left side, the last child of the operator holds the index expression.
		return function.getFirstChild().getLastChild();
	}

	public boolean isFunctionLast(Node function) {
		String literal = this.getFunctionTerm(function);

		// The self:: axis tests only the given node, so the result depends on this one equation
		// and not on others that define the same term.
		Node node = _xmlUtils.getNode(function,
				"self::binary_operator[@text='=' and " +
				"./literal[@position='0' and @text='" + literal + "'] and " +
				".//function[@text='last' and ./parentheses/literal[@text='" +
				literal + "']]]");
		return node != null;
	}

	public void setTermType(Document modelDefinition, String name, String type) {
		// Finds an existing declaration by name, so calling this again for the same term updates
		// its type and does not add a duplicate.
		NodeList termList = _xmlUtils.getNodes(modelDefinition,
											   "/cyrizo/model/terms/term[@name='" + name + "']");
		Node term;
		if (termList.getLength() == 0) {
			// Requires an existing /cyrizo/model/terms element; the first one receives the new
			// term.
			Node terms = _xmlUtils.getNodes(modelDefinition, "/cyrizo/model/terms").item(0);
			term = modelDefinition.createElement("term");
			terms.appendChild(term);
		} else {
			term = termList.item(0);
		}

		// The name is written again for an existing term too; this is harmless and also fills in
		// the name on a newly created element.
		Attr attribute = modelDefinition.createAttribute("name");
		attribute.setValue(name);
		((Element) term).setAttributeNode(attribute);

		attribute = modelDefinition.createAttribute("type");
		attribute.setValue(type);
		((Element) term).setAttributeNode(attribute);
	}

}
