package Cyrizo.Core.Model.Engine;

import Cyrizo.Core.Model.XmlUtils;

import org.w3c.dom.Node;

/**
 * Reads the parts of the expression nodes that the parser writes.
 */
public class ExpressionHelper implements IExpressionHelper
{
    /**
     * Shared by the static name readers and by the instance methods.
     */
    private static XmlUtils _xmlUtils = new XmlUtils();

    /**
     * The child whose position attribute is the given one, else the child element at that index.
     */
    public Node getOperand(Node node, int pPosition)
    {
        // Only element children are counted for the index. A child whose position attribute
        // matches wins even when it comes after the indexed one. null when neither is found.
        Node byIndex = null;
        int index = 0;
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (child.getNodeType() != Node.ELEMENT_NODE) continue;
            if (_xmlUtils.getAttribute(child, "position").equals(String.valueOf(pPosition))) return child;
            if (index++ == pPosition) byIndex = child;
        }
        return byIndex;
    }

    /**
     * Counts element children only, so whitespace text between them is skipped.
     */
    public int getOperandCount(Node node)
    {
        int count = 0;
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (child.getNodeType() == Node.ELEMENT_NODE) count++;
        }
        return count;
    }

    public String getType(Node node)
    {
        return _xmlUtils.getAttribute(node, "type");
    }

    public String getText(Node node)
    {
        return _xmlUtils.getAttribute(node, "text");
    }

    public String getName(Node pNode)
    {
        return pNode.getNodeName();
    }

    public double getValue(Node pExpression)
    {
        return Value.parse(getText(pExpression), 0.0);
    }

    public static String getVariableName(Node literal)
    {
        return _xmlUtils.getAttribute(literal, "text");
    }

    /**
     * The right-hand side of an equation.
     */
    public static Node getDefinition(Node equation)
    {
        // Takes the last child of any kind, so trailing whitespace text would be returned instead
        // of the definition.
        return equation.getLastChild();
    }

    public static Node getVariable(Node equation)
    {
        // The same node as the differenciation variable: the first child's first child.
        return getDifferenciationVariable(equation);
    }

    /**
     * The literal under the differenciation operator on the left-hand side.
     */
    public static Node getDifferenciationVariable(Node equation)
    {
        // Reads the first child of any kind, which must be the operator element.
        return equation.getFirstChild().getFirstChild();
    }
}
