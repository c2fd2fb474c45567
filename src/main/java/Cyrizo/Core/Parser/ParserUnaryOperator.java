package Cyrizo.Core.Parser;

import java.util.List;

public class ParserUnaryOperator extends ParserExpression {
    public ParserUnaryOperator(String nodeName, TokenType tokenType, int priority, String expression, int start, int end) {
        super(nodeName, tokenType, priority, expression, start, end);
        // Node name is forced to "unary_operator" whatever the caller passed.
        setNodeName("unary_operator");
    }

    public ParserUnaryOperator(String nodeName, TokenType tokenType, int priority, TokenType topToken, String expression, int start, int end) {
        super(nodeName, tokenType, priority, topToken, expression, start, end);
        setNodeName("unary_operator");
    }

    @Override
    public ParserExpression create(TokenType topToken, String expression, int top, int tail) {
        return new ParserUnaryOperator(getType(), getHandledToken(), getPriority(), topToken, expression, top, tail);
    }

    @Override
    protected int reduce(List<ParserExpression> expressions, int index) {
        setIsReduced(true);
        addChild(expressions.get(index + 1));
        expressions.remove(index + 1);
        return index;
    }

    @Override
    protected int compensate(List<ParserExpression> expressions, int index) {
        ParserExpression right = getExpression(expressions, index + 1);
        if (right == null || !right.getIsReduced()) {
            index = insertAfter(expressions, index, ParserSymbolFactory.createNumber());
        }
        return index;
    }
}
