/*
 * Turns a variable name followed by an opening parenthesis into one reduced function node, but
 * only when the standard operation collection knows the name as a function. handles checks this
 * pair, and reduce replaces the name with the new node, which takes the next expression as its
 * only child.
 */
package Cyrizo.Core.Parser;

import Cyrizo.Core.Model.Engine.OperationCollection;

import java.util.List;

public class ParserFunction extends ParserExpression {
    /**
     * Shared by all instances and read only through containsKey.
     */
    private static final OperationCollection OPERATIONS = OperationCollection.getStandard();

    public ParserFunction(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
        setNodeName("function");
    }

    public ParserFunction(String type, TokenType handledToken, int priority, TokenType token, String text, int start, int end) {
        super(type, handledToken, priority, token, text, start, end);
        setNodeName("function");
    }

    @Override
    public ParserExpression create(TokenType token, String text, int start, int end) {
        return new ParserFunction(getType(), getHandledToken(), getPriority(), token, text, start, end);
    }

    @Override
    public boolean handles(List <ParserExpression> expressions, int pos) {
        ParserExpression func = getExpression(expressions, pos);
        ParserExpression expression = getExpression(expressions, pos + 1);
        // Both positions must exist, and the name lookup runs last, only once the token pattern
        // matches.
        return expression != null && func != null && func.getTopToken() == TokenType.Variable &&
                expression.getTopToken() == TokenType.LeftParentheses &&
                functionExists(func.getText());
    }

    @Override
    protected int reduce(List <ParserExpression> expressions, int pos) {
        ParserExpression expr = expressions.get(pos);
        // The new node takes the text of the name at pos but the offsets of the node that runs
        // reduce.
        ParserFunction newExpr = ParserSymbolFactory.createFunction(expr.getText(), start, end);
        newExpr.setIsReduced(true);
        newExpr.addChild(expressions.get(pos + 1));
        // The list shrinks by one and the function sits at pos, so the returned index still points
        // at it.
        expressions.remove(pos + 1);
        expressions.set(pos, newExpr);
        return pos;
    }

    /**
     * Checks whether a function exists with a given name
     * @param name the function to be checked
     * @return true if there is a function of that name
     */
    private boolean functionExists(String name) {
        // The lookup ignores case in the name: Sin is looked up as the key function sin.
        return OPERATIONS.containsKey("function " + name.toLowerCase());
    }

}
