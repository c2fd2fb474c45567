/*
 * Leaf node for literal terms, which reduces by simply marking itself done. First, compensate puts
 * the empty operator that parse also uses between the literal and a neighbour such as a
 * parenthesised group, another literal or a function, so side-by-side terms get an operator
 * between them.
 */
package Cyrizo.Core.Parser;

import java.util.List;

public class ParserLiteral extends ParserExpression {

    public ParserLiteral(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
        setNodeName("literal");
    }

    public ParserLiteral(String type, TokenType handledToken, int priority, TokenType token, String text, int start, int end) {
        super(type, handledToken, priority, token, text, start, end);
        setNodeName("literal");
    }

    @Override
    public ParserExpression create(TokenType token, String text, int start, int end) {
        return new ParserLiteral(getType(), getHandledToken(), getPriority(), token, text, start, end);
    }

    @Override
    protected int reduce(List <ParserExpression> expressions, int pos) {
        // The list stays as it is; only the flag changes.
        setIsReduced(true);
        return pos;
    }

    @Override
    protected int compensate(List <ParserExpression> expressions, int pos) {
        ParserExpression left = getExpression(expressions, pos - 1);
        // Both neighbours are read before any insertion, so right still refers to the node that
        // followed the literal.
        ParserExpression right = getExpression(expressions, pos + 1);
        if (left != null && (left.getTopToken() == TokenType.Parentheses ||
                left.getTopToken() == TokenType.Variable || ParserLiteral.class.isInstance(left) || ParserFunction.class.isInstance(left))) {
            // insertBefore returns pos + 1, which keeps pos on the literal: a variable at 0 and
            // the literal at 1 become variable, operator, literal, with pos 2.
            pos = insertBefore(expressions, pos, ParserSymbolFactory.createSum());
        }

        // A variable counts as a neighbour only on the left; on the right a conditions operator
        // takes its place.
        if (right != null && (right.getTopToken() == TokenType.Parentheses ||
                ParserConditionsOperator.class.isInstance(right) ||
                ParserLiteral.class.isInstance(right) || ParserFunction.class.isInstance(right))) {
            pos = insertAfter(expressions, pos, ParserSymbolFactory.createSum());
        }
        return pos;
    }
}
