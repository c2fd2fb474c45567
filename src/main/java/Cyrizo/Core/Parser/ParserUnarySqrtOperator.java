package Cyrizo.Core.Parser;

import java.util.List;

public class ParserUnarySqrtOperator extends ParserUnaryOperator {
    public ParserUnarySqrtOperator(String nodeName, TokenType tokenType, int priority, String expression, int start, int end) {
        super(nodeName, tokenType, priority, expression, start, end);
    }

    public ParserUnarySqrtOperator(String nodeName, TokenType tokenType, int priority, TokenType topToken, String expression, int start, int end) {
        super(nodeName, tokenType, priority, topToken, expression, start, end);
    }

    @Override
    public ParserExpression create(TokenType topToken, String expression, int top, int tail) {
        return new ParserUnarySqrtOperator(getType(), getHandledToken(), getPriority(), topToken, expression, top, tail);
    }

    /**
     * Matches on the current element alone, without looking at neighbours. The second test means
     * an instance built with any other handled token never matches.
     */
    @Override
    public boolean handles(List<ParserExpression> expressions, int index) {
        ParserExpression current = getExpression(expressions, index);
        return current != null && current.getTopToken() == getHandledToken() && getHandledToken() == TokenType.SquareRoot;
    }
}
