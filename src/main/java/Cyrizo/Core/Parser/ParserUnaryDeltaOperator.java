/*
 * A unary node for delta that keeps ParserUnaryOperator's reduce and compensate and overrides only
 * create and handles.
 */
package Cyrizo.Core.Parser;

import java.util.List;

public class ParserUnaryDeltaOperator extends ParserUnaryOperator {
    public ParserUnaryDeltaOperator(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
    }

    public ParserUnaryDeltaOperator(String type, TokenType handledToken, int priority, TokenType topToken, String text, int start, int end) {
        super(type, handledToken, priority, topToken, text, start, end);
    }

    @Override
    public ParserExpression create(TokenType topToken, String text, int start, int end) {
        return new ParserUnaryDeltaOperator(getType(), getHandledToken(), getPriority(), topToken, text, start, end);
    }

    @Override
    public boolean handles(List<ParserExpression> expressions, int index) {
        ParserExpression current = getExpression(expressions, index);
        // Matches when the node at index exists and its top token equals this node's handled
        // token, and only if that handled token is Delta. A delta node built with any other
        // handled token never matches.
        return current != null && current.getTopToken() == getHandledToken() && getHandledToken() == TokenType.Delta;
    }
}
