/*
 * Folds a pair of parentheses and what lies between them into one reduced node named parentheses.
 * compensateAndReduce first parses the inner expressions into a single node. compensate then adds
 * a missing bracket, or a number for empty content, so the list reads left bracket, content, right
 * bracket with pos on the left bracket. reduce collapses those three into one node holding the
 * content as its child. A lone closing bracket works the same way and takes everything to its left
 * as the content.
 */
package Cyrizo.Core.Parser;

import java.util.List;
import java.util.Vector;

public class ParserParentheses extends ParserExpression {

    public ParserParentheses(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
        setNodeName("parentheses");
    }

    public ParserParentheses(String type, TokenType handledToken, int priority, TokenType token, String text, int start, int end) {
        super(type, handledToken, priority, token, text, start, end);
        setNodeName("parentheses");
    }

    @Override
    public ParserExpression create(TokenType token, String text, int start, int end) {
        return new ParserParentheses(getType(), getHandledToken(), getPriority(), token, text, start, end);
    }

    @Override
    public boolean handles(List<ParserExpression> expressions, int pos) {
        ParserExpression expression = getExpression(expressions, pos);
        return expression != null && expression.getTopToken() == getHandledToken();
    }

    @Override
    protected int reduce(List<ParserExpression> expressions, int pos) {
        // Expects left bracket, content and right bracket at pos, pos + 1 and pos + 2; the new
        // node's text joins the two bracket texts, and its offsets come from the node running
        // reduce.
        ParserExpression left = expressions.get(pos);
        ParserExpression right = expressions.get(pos + 2);
        ParserParentheses newExpr = ParserSymbolFactory.createParentheses(TokenType.Parentheses, left.getText() + right.getText(), start, end);
        newExpr.setIsReduced(true);
        newExpr.addChild(expressions.get(pos + 1));
        // Removing at pos + 1 twice takes the content and then the right bracket, shrinking the
        // list by two.
        expressions.remove(pos + 1);
        expressions.remove(pos + 1);
        expressions.set(pos, newExpr);

        return pos;
    }

    @Override
    protected int compensate(List<ParserExpression> expressions, int pos) {
        ParserExpression expressionRight1;
        ParserExpression expressionRight2;
        ParserExpression expressionLeft1;
        ParserExpression expressionLeft2;
        if (getTopToken() == TokenType.LeftParentheses) {
            expressionRight1 = ParserExpression.getExpression(expressions, pos + 1);
            expressionRight2 = ParserExpression.getExpression(expressions, pos + 2);
            // A trailing ( gets a number and a ) after it: [(, number, )].
            if (expressionRight1 == null) { //If does not exist, create)
                insertAfter(expressions, pos, ParserSymbolFactory.createNumber());
                insertAfter(expressions, pos + 1, ParserSymbolFactory.createParentheses(TokenType.RightParentheses, "", 0, 0));
            } else if (expressionRight1.getIsReduced() && expressionRight2 == null) { //If the next expression is reduced and nothing follows it
                insertAfter(expressions, pos + 1, ParserSymbolFactory.createParentheses(TokenType.RightParentheses, "", 0, 0));
            } else if (!expressionRight1.getIsReduced() && expressionRight1.getTopToken() == TokenType.RightParentheses) { //If next expression is)
                insertAfter(expressions, pos, ParserSymbolFactory.createNumber());
            }
        }

        if (getTopToken() == TokenType.RightParentheses) {
            expressionLeft1 = ParserExpression.getExpression(expressions, pos - 1);
            expressionLeft2 = ParserExpression.getExpression(expressions, pos - 2);
            // Both left places empty means the ) is at 0; inserting a number and then a ( at 0
            // gives [(, number, )] and leaves pos 0 on the new bracket.
            if (expressionLeft1 == null && expressionLeft2 == null) { //If does not exist, create (
                insertBefore(expressions, pos, ParserSymbolFactory.createNumber());
                insertBefore(expressions, pos, ParserSymbolFactory.createParentheses(TokenType.LeftParentheses, "", 0, 0));
            } else if (expressionLeft1 != null && expressionLeft1.getIsReduced() && expressionLeft2 == null) { //If left expression is reduced but the next left expression does not exist
                --pos;
                insertBefore(expressions, pos, ParserSymbolFactory.createParentheses(TokenType.LeftParentheses, "", 0, 0));
            }
        }
        return pos;
    }

    /**
     * Counts nesting whatever the reduced flag says: [(, (, x, ), )] from 0 gives 4, and -1 means
     * no match.
     */
    private int matchingRightParentheses(List <ParserExpression> expressions, int pos) {
        int endParentheses = -1;
        int nParentheses = 1;
        int iExpr = pos + 1;
        while (iExpr < expressions.size()) {
            ParserExpression expression = expressions.get(iExpr);
            nParentheses += expression.getTopToken() == TokenType.LeftParentheses ? 1 : 0;
            nParentheses -= expression.getTopToken() == TokenType.RightParentheses ? 1 : 0;
            if (nParentheses == 0) {
                endParentheses = iExpr;
                break;
            }
            iExpr++;
        }
        return endParentheses;
    }

    private int compensateAndReduceInner(Vector <ParserExpression> expressions, int pos) {
        Vector <ParserExpression> content = new Vector <ParserExpression>();
        int firstExpr;
        int lastExpr;
        // For ( the content runs to just before the matching ), or to the end of the list when
        // none exists.
        if (getTopToken() == TokenType.LeftParentheses) {
            firstExpr = pos + 1;
            lastExpr = matchingRightParentheses(expressions, pos);
            lastExpr = lastExpr == -1 ? expressions.size() - 1 : lastExpr - 1;
        } else {
            // For ) the content is everything before it, and once it is parsed into one node at 0
            // the ) sits at 1. [a, +, b, )] at pos 3 becomes [R, )] with pos 1; compensate then
            // makes [(, R, )], and reduce leaves one node.
            firstExpr = 0;
            lastExpr = pos -1;
            pos = lastExpr >= firstExpr ? firstExpr + 1 : pos;
        }

        if (lastExpr >= firstExpr) {
            // The range is copied and parsed on its own, then removed node by node at firstExpr
            // and replaced by the parsed result.
            content.addAll(expressions.subList(firstExpr, lastExpr + 1));
            ParserExpression expRed = ParserExpression.parse(content);
            for (int i = firstExpr; i <= lastExpr; i++) {
                expressions.remove(firstExpr);
            }
            expressions.add(firstExpr, expRed);
        }
        return pos;
    }
    @Override
    public int compensateAndReduce(Vector <ParserExpression> expressions, int pos) {
        pos = compensateAndReduceInner(expressions, pos);
        pos = compensate(expressions, pos);
        pos = reduce(expressions, pos);
        return pos;
    }
}
