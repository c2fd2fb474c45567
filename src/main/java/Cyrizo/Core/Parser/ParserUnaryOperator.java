/*
 * The base unary node. reduce adopts the single node to its right as its child, and compensate
 * first inserts an empty number there when that neighbour is missing or not yet reduced, so a lone
 * operator still gets an operand.
 */
package Cyrizo.Core.Parser;

import java.util.List;

public class ParserUnaryOperator extends ParserExpression {
    public ParserUnaryOperator(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
        // The node name is always "unary_operator", whatever type the caller passed.
        setNodeName("unary_operator");
    }

    public ParserUnaryOperator(String type, TokenType handledToken, int priority, TokenType topToken, String text, int start, int end) {
        super(type, handledToken, priority, topToken, text, start, end);
        setNodeName("unary_operator");
    }

    @Override
    public ParserExpression create(TokenType topToken, String text, int start, int end) {
        return new ParserUnaryOperator(getType(), getHandledToken(), getPriority(), topToken, text, start, end);
    }

    @Override
    protected int reduce(List<ParserExpression> expressions, int index) {
        setIsReduced(true);
        // Needs a node at index + 1, otherwise List.get throws IndexOutOfBoundsException. That
        // node is removed after it is adopted, so the list shrinks by one and this node keeps its
        // index, which is returned.
        addChild(expressions.get(index + 1));
        expressions.remove(index + 1);
        return index;
    }

    @Override
    protected int compensate(List<ParserExpression> expressions, int index) {
        ParserExpression right = getExpression(expressions, index + 1);
        // Also fires when the next node exists but is unreduced; the returned index is whatever
        // insertAfter yields.
        if (right == null || !right.getIsReduced()) {
            index = insertAfter(expressions, index, ParserSymbolFactory.createNumber());
        }
        return index;
    }
}
