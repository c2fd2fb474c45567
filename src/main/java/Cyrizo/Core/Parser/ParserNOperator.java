/*
 * Builds equation blocks from EquationStart, EquationNew and EquationEnd markers into one node
 * named equations, whose children are the block's entries. compensateAndReduce runs three steps on
 * the shared list in a fixed order. First the entries inside the block are parsed, each group
 * between EquationNew markers becoming one node. Then compensate adds a missing start or end
 * marker, plus a number where a block would be empty. Last, reduce moves every entry up to the
 * matching end into the start node and marks it reduced.
 */
package Cyrizo.Core.Parser;

import java.util.List;
import java.util.Vector;

public class ParserNOperator extends ParserExpression {

    public ParserNOperator(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
        setNodeName("equations");
    }

    public ParserNOperator(String type, TokenType handledToken, int priority, TokenType token, String text, int start, int end) {
        super(type, handledToken, priority, token, text, start, end);
        setNodeName("equations");
    }

    @Override
    public ParserExpression create(TokenType token, String text, int start, int end) {
        return new ParserNOperator(getType(), getHandledToken(), getPriority(), token, text, start, end);
    }

    @Override
    public boolean handles(List <ParserExpression> expressions, int pos) {
        ParserExpression expression = getExpression(expressions, pos);
        // Matches any of the three markers, not just the handled token.
        return expression != null &&
                (expression.getTopToken() == TokenType.EquationStart ||
                        expression.getTopToken() == TokenType.EquationEnd ||
                        expression.getTopToken() == TokenType.EquationNew);
    }

    @Override
    protected int reduce(List <ParserExpression> expressions, int pos) {
        // pos must be on the start marker with an EquationEnd after it, which compensate provides;
        // entries are taken off one by one at pos + 1 until that end is reached.
        ParserExpression term = expressions.get(pos + 1);
        while (term.getTopToken() != TokenType.EquationEnd) {

            expressions.remove(pos + 1);
            // EquationNew markers only split entries and are dropped; every other entry becomes a
            // child, in list order.
            if (term.getTopToken() != TokenType.EquationNew) {
                expressions.get(pos).addChild(term);
            }
            term = expressions.get(pos + 1);
        }
        // The end marker is removed as well, leaving the whole block as the one reduced node at
        // pos.
        expressions.remove(pos + 1);
        expressions.get(pos).setIsReduced(true);


        return pos;
    }

    @Override
    protected int compensate(List <ParserExpression> expressions, int pos) {
        if (getTopToken() == TokenType.EquationStart) {
            pos = compensateEquationStart(expressions, pos);
        }
        if (getTopToken() == TokenType.EquationEnd) {
            pos = compensateEquationEnd(expressions, pos);
        }
        return pos;
    }

    private int compensateEquationEnd(List <ParserExpression> expressions, int pos) {
        // Looks two places left, past the single node the inner parse leaves before the end. With
        // nothing there, as in [x, End] at pos 1, pos drops to 0 and a number and then a start go
        // in at 0, giving [Start, number, x, End] with pos on the new start.
        ParserExpression expressionBegin = ParserExpression.getExpression(expressions, pos -2);
        if (expressionBegin == null) {
            --pos;
            insertBefore(expressions, pos, ParserSymbolFactory.createNumber());
            insertBefore(expressions, pos, ParserSymbolFactory.createEquations(TokenType.EquationStart, "", 0, 0));
        } else if (expressionBegin.getIsReduced()) {
            --pos;
            insertBefore(expressions, pos, ParserSymbolFactory.createEquations(TokenType.EquationStart, "", 0, 0));
        }
        return pos;
    }

    private int compensateEquationStart(List <ParserExpression> expressions, int pos) {
        int nEndNOperator = matchingEndEquations(expressions, pos);
        //If the}} does not exist, create }}; number }}
        if (nEndNOperator == -1) {
            ParserExpression expressionLast = ParserExpression.getExpression(expressions, expressions.size() -1);
            // expressionLast is not null because this start is in the list. A trailing unreduced
            // EquationNew or EquationStart would leave the last group empty, so a number goes in
            // before the end marker; otherwise only the end is appended. All insertions land after
            // pos, which comes back unchanged.
            if (!expressionLast.getIsReduced() && (expressionLast.getTopToken() == TokenType.EquationNew || expressionLast.getTopToken() == TokenType.EquationStart)) {
                insertAfter(expressions, expressions.size() - 1, ParserSymbolFactory.createNumber());
                insertAfter(expressions, expressions.size() - 1, ParserSymbolFactory.createEquations(TokenType.EquationEnd, "", 0, 0));
            } else {
                insertAfter(expressions, expressions.size() - 1, ParserSymbolFactory.createEquations(TokenType.EquationEnd, "", 0, 0));
            }
        }
        return pos;
    }

    private int matchingEndEquations(List <ParserExpression> expressions, int pos) {
        // The depth starts at 1 for the start at pos; an already reduced inner block adds nothing.
        // The method returns the index where an EquationEnd brings it to 0, or -1. For example,
        // [Start, a, Start, b, End, End] from 0 gives 5.
        int endNOperator = -1;
        int nNOperator = 1;
        int iExpr = pos + 1;
        while (iExpr < expressions.size()) {
            ParserExpression expression = expressions.get(iExpr);
            nNOperator += expression.getTopToken() == TokenType.EquationStart && !expression.getIsReduced() ? 1 : 0;
            nNOperator -= expression.getTopToken() == TokenType.EquationEnd ? 1 : 0;
            if (nNOperator == 0) {
                endNOperator = iExpr;
                break;
            }
            iExpr++;
        }
        return endNOperator;
    }

    private int compensateAndReduceInner(Vector <ParserExpression> expressions, int pos) {
        int firstExpr;
        int lastExpr;
        // For a start marker the range runs from pos + 1 to just before the matching end, or to
        // the end of the list when there is none.
        if (getTopToken() == TokenType.EquationStart) {
            firstExpr = pos + 1;
            lastExpr = matchingEndEquations(expressions, pos);
            lastExpr = lastExpr == -1 ? expressions.size() - 1 : lastExpr - 1;
        } else {
            // For an end marker everything before it is parsed, and pos becomes 1 on the
            // assumption that the range collapses to one node at 0. Even [End] at 0 gets pos 1;
            // compensateEquationEnd then finds nothing at -1, steps back to 0 and builds [Start,
            // number, End].
            firstExpr = 0;
            lastExpr = pos -1;
            pos = 1;
        }

        if (lastExpr >= firstExpr) {
            compensateAndReduceInnerExpressions(expressions, firstExpr, lastExpr);
        }

        return pos;
    }

    private void compensateAndReduceInnerExpressions(Vector <ParserExpression> expressions, int startPos, int endPos) {
        // Splits the range into groups closed by a balanced EquationEnd, parses each group on a
        // copy, and puts the result in its place. lastPos follows endPos as the list shrinks.
        int iExpr = startPos;
        int lastPos = endPos;
        List <ParserExpression> expressionList;
        Vector <ParserExpression> newExpressions;

        while (iExpr <= lastPos) { //Arrange expressions into functions

            newExpressions = new Vector <ParserExpression>();

            // When the markers handle Equations, a top-level EquationNew ends a group: from 0, [a,
            // New, b] gives end 1, so [a] is parsed alone and iExpr then jumps to 2.
            int iEndOfFunction = findEndOfFunction(expressions, iExpr, lastPos);
            // subList is a view of the live list, so it is copied, and parse works on its own
            // vector while the range is removed below.
            expressionList = expressions.subList(iExpr, iEndOfFunction);
            newExpressions.addAll(expressionList);

            ParserExpression expRed = ParserExpression.parse(newExpressions); //Reduces the expression within the equations by return a result expression

            // The group is removed one node at a time at iExpr and replaced by the parsed result;
            // lastPos falls by the group size and rises by one, so a group of 3 moves it back by
            // 2.
            for (int i = iExpr; i < iEndOfFunction; i++) { //Removing all of function expressions replaced by (expRed)
                lastPos--;
                expressions.remove(iExpr);
            }

            lastPos++;
            expressions.add(iExpr, expRed);

            if (iExpr > iEndOfFunction)
                break;
            // Skips the parsed result and the EquationNew that follows its group.
            iExpr += 2;

        }
    }

    private int findEndOfFunction(Vector <ParserExpression> expressions, int firstExpr, int lastExpr) {
        // Only expressions handling Equations are counted. Returns the index where nesting returns
        // to 0, past a nested block's own EquationEnd, or lastExpr + 1 so the rest of the range
        // forms one group.
        int nEquations = 0;
        //Go through to find ending }}
        for (int iExpr = firstExpr; iExpr <= lastExpr; iExpr++) {
            ParserExpression expression = expressions.get(iExpr);
            if (expression.getHandledToken() == TokenType.Equations) {
                nEquations += expression.getTopToken() == TokenType.EquationStart ? 1 : 0;
                nEquations -= expression.getTopToken() == TokenType.EquationEnd ? 1 : 0;

                if (nEquations == 0) {
                    return expression.getTopToken() == TokenType.EquationEnd ? iExpr + 1 : iExpr;
                }
            }
        }
        return lastExpr + 1;
    }

    @Override
    public int compensateAndReduce(Vector <ParserExpression> expressions, int pos) {
        // Inner entries are parsed first, so compensate sees one reduced node where it looks for
        // neighbours, and reduce then finds the layout it expects.
        pos = compensateAndReduceInner(expressions, pos);
        pos = compensate(expressions, pos);
        pos = reduce(expressions, pos);
        return pos;
    }
}
