package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Node;

/**
 * IExpressionHelper abstraction interface.
 */
public interface IExpressionHelper
{
    /**
     * Gets an operand from the provided expression xml node using the provided position.
     * @param node xml node reference.
     * @param pPosition Position of the operand expected to be returned.
     * @return Xml node for the given operand in the expression.
     */
    public Node getOperand(Node node, int pPosition);


    /**
     * Number of operands contained in the expression.
     * @param node Expression node reference.
     * @return Number of operands in the given expression node.
     */
    public int getOperandCount(Node node);

    /**
     * Gets the expression type attribute value.
     * @param node Operation expression reference.
     * @return Expression type attribute value.
     */
    public String getType(Node node);

    /**
     * Gets the nodeValue of the expression.
     * @param node Operation expression reference.
     * @return Expression nodeValue.
     */
    public String getText(Node node);

    /**
     * Gets the name of the given node.
     * @param pNode Expression node reference.
     * @return Node name.
     */
    public String getName(Node pNode);

    /**
     * Number's Value.
     * @param pExpression Expression node reference.
     * @return Number's value.
     */
    public double getValue(Node pExpression);
}
