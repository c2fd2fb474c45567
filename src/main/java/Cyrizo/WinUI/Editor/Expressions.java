/*
 * Paints a list of expression nodes one under another. paint selects the `expression` children of
 * the node given to setExpressions, builds a new Inline tree for each, paints it, and draws its
 * bitmap at a running y offset that grows by each bitmap's height. setExpressions must be called
 * before paint.
 */
package Cyrizo.WinUI.Editor;

import Cyrizo.Core.CyrizoXPathExpressionException;

import java.awt.Graphics2D;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Expressions
{
	private Node expressions;

	public void paint(Graphics2D graphics)
	{
		int currentHeight = 0;
		// The relative XPath selects the child elements named `expression` of the stored node, in
		// document order.
		NodeList expressionList = getNodes(this.expressions, "expression");

		for(int childIndex = 0; childIndex < expressionList.getLength(); childIndex++)
		{
			Node expression = expressionList.item(childIndex);
			// A new component tree is built on every paint, so nothing is cached between calls.
			Inline component = Inline.create(expression);

			component.paint();
			graphics.drawImage(component.getBitmap(), 0, currentHeight, null);
			currentHeight += component.getBitmap().getHeight();
		}
	}
	public void setExpressions(Node expressions)
	{
		this.expressions = expressions;
	}

	private static NodeList getNodes(Object item, String xpath)
	{
		return (NodeList) getObjectNode(item, xpath, XPathConstants.NODESET);
	}
	private static Object getObjectNode(Object item, String xpathExpression, QName returnType)
	{
		// A new XPath object is made on each call.
		XPath xPath = XPathFactory.newInstance().newXPath();

		try
		{
			return xPath.evaluate(xpathExpression, item, returnType);
		}
		catch (XPathExpressionException e)
		{
			// The checked XPath exception is rethrown wrapped in CyrizoXPathExpressionException.
			throw new CyrizoXPathExpressionException(e);
		}
	}
}
