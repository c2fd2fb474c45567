/*
 * Marks a separator as reduced once compensate has made sure a term follows it. When no conditions
 * operator stands anywhere to its left, compensate also puts an equations node in front of it.
 */
package Cyrizo.Core.Parser;

import java.util.List;

public class ParserSeparator extends ParserExpression {

    public ParserSeparator(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
        setNodeName("separator");
    }

    public ParserSeparator(String type, TokenType handledToken, int priority, TokenType token, String text, int start, int end) {
        super(type, handledToken, priority, token, text, start, end);
        setNodeName("separator");
    }

    @Override
    public ParserExpression create(TokenType token, String text, int start, int end) {
        return new ParserSeparator(getType(), getHandledToken(), getPriority(), token, text, start, end);
    }

    @Override
    protected int reduce(List <ParserExpression> expressions, int pos) {
        setIsReduced(true);
        return pos;
    }

    @Override
    protected int compensate(List <ParserExpression> expressions, int pos) {
        ParserExpression rightExpr = getExpression(expressions, pos + 1);
        if (rightExpr == null) { //If the next expression not exists
            // A separator at the end of the list gets a number after it, and pos stays the same.
            insertAfter(expressions, pos, ParserSymbolFactory.createNumber()); //Create a term 0
        }
        boolean existsCondOp = false;
        // Every node before pos is checked, not only the nearest one.
        for (int i = 0; i < pos; ++i) {
            if (ParserConditionsOperator.class.isInstance(getExpression(expressions, i))) {
                existsCondOp = true;
            }
        }
        if (!existsCondOp) { //If not exist, create }}
            // insertBefore returns pos + 1, so pos still points at the separator after the new
            // node goes in front of it.
            pos = insertBefore(expressions, pos, ParserSymbolFactory.createEquations());
        }
        return pos;
    }
}
