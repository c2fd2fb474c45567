/*
 * Expression kind for an infix operator whose node name is boolean_operator. When reduced, it
 * adopts its left and right list neighbours as its two children. compensate first gives it a
 * number expression on any side that is absent or not yet reduced.
 */
package Cyrizo.Core.Parser;

import java.util.List;

public class ParserBooleanOperator extends ParserExpression {
    @SuppressWarnings("unchecked")
    public ParserBooleanOperator(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
        setNodeName("boolean_operator");
    }

    @SuppressWarnings("unchecked")
    public ParserBooleanOperator(String type, TokenType handledToken, int priority, TokenType token, String text, int start, int end) {
        super(type, handledToken, priority, token, text, start, end);
        setNodeName("boolean_operator");
    }

    @Override
    public ParserExpression create(TokenType token, String text, int start, int end) {
        // Copies type, handled token and priority from the prototype and takes the token data
        // passed in by Parser.convertTokens.
        return new ParserBooleanOperator(getType(), getHandledToken(), getPriority(), token, text, start, end);
    }

    @Override
    protected int reduce(List<ParserExpression> expressions, int index) {
        setIsReduced(true);
        addChild(expressions.get(index - 1));
        addChild(expressions.get(index + 1));
        // After the first remove the right operand sits at index, so the second remove drops it:
        // [x, <, y] at 1 becomes [<] with x and y as children, and 0 is returned.
        expressions.remove(index - 1);
        expressions.remove(index);

        return index - 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected int compensate(List<ParserExpression> expressions, int index) {
        ParserExpression left = getExpression(expressions, index - 1);
        ParserExpression right = getExpression(expressions, index + 1);

        // An absent or unreduced neighbour is replaced by a number expression, and index follows
        // the operator as the insertions shift it.
        if (left == null || !left.getIsReduced()) {
            index = insertBefore(expressions, index, ParserSymbolFactory.createNumber());
        }

        if (right == null || !right.getIsReduced()) {
            index = insertAfter(expressions, index, ParserSymbolFactory.createNumber());
        }

        return index;
    }
}
