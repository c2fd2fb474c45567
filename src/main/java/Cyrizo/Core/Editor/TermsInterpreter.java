/*
 * Lists term names found in a parsed equation document by running XPath queries through XmlUtils.
 * It collects variable literals, literals differentiated on the left of an equality, and the
 * left-hand names of '=' equations. Those left-hand names are split into two groups by whether
 * their equation also calls last() on that same name. getFunctions and getLasts each run a second
 * query for every candidate name.
 */
package Cyrizo.Core.Editor;

import Cyrizo.Core.Model.XmlUtils;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class TermsInterpreter {

	XmlUtils	_xmlUtils	= new XmlUtils();

	public Vector<String> getVariables(Document document) {
		// Takes the text attribute of every variable literal, so a name used in several places
		// appears once per use.
		NodeList expressionsList = _xmlUtils.getNodes(document, ".//literal[@type='variable']/@text");
		return convertToStringVector(expressionsList);
	}

	public Vector<String> getDifferenciations(Document document) {
		// Only a differentiation operator at position 0 of an equality counts, so a derivative on
		// the right side is not listed.
		NodeList expressionsList = _xmlUtils
				.getNodes(
						document,
						".//binary_operator[@type='equality']/unary_operator[@position='0' and @type='differenciation']/literal/@text");
		return convertToStringVector(expressionsList);
	}

	public Vector<String> getFunctions(Document document) {
		Vector<String> terms = new Vector<String>();
		// Candidates are the left-hand literals of every '=' operator, so a name defined by two
		// equations is checked, and can be added, twice.
		NodeList literalList = _xmlUtils.getNodes(document,
				".//binary_operator[@text='=' and ./literal[@position='0']]/literal[@position='0']");
		for (int literalIndex = 0; literalIndex < literalList.getLength(); literalIndex++) {
			String literal = literalList.item(literalIndex).getAttributes().getNamedItem("text").getNodeValue();
			// Keeps the name when at least one equation defining it has no last() call on that
			// same name anywhere inside it; x = x + 1 qualifies, x = last(x) + 1 does not.
			NodeList expressionsList = _xmlUtils.getNodes(
					document,
					".//binary_operator[@text='=' and ./literal[@position='0' and @text='" + literal
							+ "'] and not (.//function[@text='last' and ./parentheses/literal[@text='" + literal
							+ "']])]/literal[@position='0']/@text");
			if (expressionsList.getLength() > 0)
				terms.add(literal);
		}

		return terms;
	}

	public Vector<String> getLasts(Document document) {
		Vector<String> terms = new Vector<String>();
		NodeList literalList = _xmlUtils.getNodes(document,
				".//binary_operator[@text='=' and ./literal[@position='0']]/literal[@position='0']");
		for (int literalIndex = 0; literalIndex < literalList.getLength(); literalIndex++) {
			String literal = literalList.item(literalIndex).getAttributes().getNamedItem("text").getNodeValue();
			// This is the reverse of getFunctions: the name is kept only when an equation defining
			// it contains last() applied to that name.
			NodeList expressionsList = _xmlUtils.getNodes(document, ".//binary_operator[@text='=' and ./literal[@position='0' and @text='"
					+ literal + "'] and .//function[@text='last' and ./parentheses/literal[@text='" + literal + "']]]/literal[@position='0']/@text");
			if (expressionsList.getLength() > 0)
				terms.add(literal);
		}

		return terms;
	}

	/**
	 * getNodeValue on the attribute nodes selected above returns each attribute's text.
	 */
	Vector<String> convertToStringVector(NodeList expressionsList) {
		Vector<String> terms = new Vector<String>();
		for (int expressionIndex = 0; expressionIndex < expressionsList.getLength(); expressionIndex++) {
			terms.add(expressionsList.item(expressionIndex).getNodeValue());
		}
		return terms;
	}
}
