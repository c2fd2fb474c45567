package Cyrizo.Core.Parser;

/**
 * Plain node with no handling logic of its own; both constructors pass straight to
 * ParserExpression.
 */
public class ParserToken extends ParserExpression {
    public ParserToken(String nodeName, TokenType handledToken, int priority, String expression, int top, int tail) {
        super(nodeName, handledToken, priority, expression, top, tail);
    }

    public ParserToken(String nodeName, TokenType tokenType, int priority, TokenType topToken, String expression, int start, int end) {
        super(nodeName, tokenType, priority, topToken, expression, start, end);
    }

}
