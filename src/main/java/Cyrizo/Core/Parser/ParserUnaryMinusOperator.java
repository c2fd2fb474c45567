/*
 * Decides when a minus token is a negation rather than a subtraction by looking at the nodes just
 * before and after it in the list. Building nodes and reducing them are inherited from
 * ParserUnaryOperator.
 */
package Cyrizo.Core.Parser;

import java.util.List;

public class ParserUnaryMinusOperator extends ParserUnaryOperator {
    public ParserUnaryMinusOperator(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
    }

    public ParserUnaryMinusOperator(String type, TokenType handledToken, int priority, TokenType topToken, String text, int start, int end) {
        super(type, handledToken, priority, topToken, text, start, end);
    }

    @Override
    public ParserExpression create(TokenType topToken, String text, int start, int end) {
        return new ParserUnaryMinusOperator(getType(), getHandledToken(), getPriority(), topToken, text, start, end);
    }

    @Override
    public boolean handles(List<ParserExpression> expressions, int index) {
        ParserExpression left = getExpression(expressions, index - 1);
        ParserExpression current = getExpression(expressions, index);
        ParserExpression right = getExpression(expressions, index + 1);

        if (current == null || current.getTopToken() != getHandledToken())
            return false;

        // A minus at the start of the list or just after a left parenthesis is a negation, as in
        // "-x" or "(-x".
        if (left == null || left.getTopToken() == TokenType.LeftParentheses)
            return true;

        // A minus that ends the list right after a binary operator is treated as a negation too.
        if (ParserBinaryOperator.class.isInstance(left) && right == null)
            return true;

        // After a conditions, separator or boolean node, a minus is always a negation.
        if (ParserConditionsOperator.class.isInstance(left) || ParserSeparator.class.isInstance(left) || ParserBooleanOperator.class.isInstance(left))
            return true;

        // After other binary or unary operators, as in "2*-x" or "--x", the minus is a negation
        // only when an operand start follows: number, variable, pi, e, left parenthesis, square
        // root or delta. After a literal, as in "a-b", the final return leaves it to subtraction.
        if (ParserBinaryOperator.class.isInstance(left) || ParserUnaryOperator.class.isInstance(left)) {
            return right != null && (right.getTopToken() == TokenType.Number
                    || right.getTopToken() == TokenType.Variable
                    || right.getTopToken() == TokenType.Pi
                    || right.getTopToken() == TokenType.E
                    || right.getTopToken() == TokenType.LeftParentheses
                    || right.getTopToken() == TokenType.SquareRoot
                    || right.getTopToken() == TokenType.Delta);
        }

        return false;
    }
}
