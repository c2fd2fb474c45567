/*
 * An expression node that adds nothing to ParserExpression; both constructors pass their arguments
 * straight through, and the longer one also supplies a top token.
 */
package Cyrizo.Core.Parser;

public class ParserToken extends ParserExpression {
    public ParserToken(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
    }

    public ParserToken(String type, TokenType handledToken, int priority, TokenType topToken, String text, int start, int end) {
        super(type, handledToken, priority, topToken, text, start, end);
    }

}
