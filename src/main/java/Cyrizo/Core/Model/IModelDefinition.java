/*
 * Gives read and change access to a model's XML equation document and to the term lists derived
 * from it: expressions, differentiations, functions in dependency order, parameters, initial
 * conditions and variables. It also names the independent term, keeps a situation-free flag for
 * each term and notifies IModelDefinitionListener objects.
 */
package Cyrizo.Core.Model;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public interface IModelDefinition {
	public void setDefinition(Document definition);

	public Document getXml();

	public Vector<Node> getExpressions();

	public Vector<Node> getDifferenciationsExpressions();

	public Vector<Node> getFunctionsDependencyOrder();

	public Vector<String> getTerms();

	public Vector<String> getParameterTerms();

	public boolean hasParameters();

	public Vector<String> getInitialConditionTerms();

	public boolean hasInitialConditions();

	public Vector<Node> getTermsExpressions();

	public Vector<String> getVariables();

	public TermTypes getTermType(String name);

	public boolean isTermInitialized(String name);

	public Node getExpression(String term);

	public void addListener(IModelDefinitionListener listener);

	/**
	 * Reads the numeric value attribute of a term node.
	 */
	public double getTermValue(Node term);

	public void setIndependentName(String name);

	public String getIndependentName();

	public void setTermSituationFree(String name, boolean situationFree);

	public boolean isSituationFree(String term);
}
