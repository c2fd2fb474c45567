/*
 * Expression kind for a group opener that collects everything after it in the list as its
 * children. compensateAndReduce runs three steps in order. First, each separator-delimited run of
 * expressions after the opener is parsed into one expression. Then compensate adds a number if
 * nothing reduced follows. Finally, reduce moves every following expression under the opener. The
 * opener's own index is returned unchanged.
 */
package Cyrizo.Core.Parser;

import java.util.List;
import java.util.Vector;

public class ParserConditionsOperator extends ParserExpression {
    @SuppressWarnings("unchecked")
    public ParserConditionsOperator(String type, TokenType handledToken, int priority, String text, int start, int end) {
        super(type, handledToken, priority, text, start, end);
        setNodeName("equations");
    }

    @SuppressWarnings("unchecked")
    public ParserConditionsOperator(String type, TokenType handledToken, int priority, TokenType token, String text, int start, int end) {
        super(type, handledToken, priority, token, text, start, end);
        setNodeName("equations");
    }

    @SuppressWarnings("unchecked")
    @Override
    public ParserExpression create(TokenType token, String text, int start, int end) {
        return new ParserConditionsOperator(getType(), getHandledToken(), getPriority(), token, text, start, end);
    }

    @Override
    public boolean handles(List<ParserExpression> expressions, int index) {
        // Claims a position by its top token alone, without looking at neighbours.
        ParserExpression exp = getExpression(expressions, index);
        return (exp != null && exp.getTopToken() == getHandledToken());
    }

    @Override
    protected int reduce(List<ParserExpression> expressions, int index) {
        // Every expression up to the end of the list is taken, so the group extends to the last
        // element.
        while (index + 1 < expressions.size()) {
            ParserExpression equation = expressions.get(index + 1);
            expressions.remove(index + 1);

            if (equation.getTopToken() != TokenType.Separator) // skip separators
                expressions.get(index).addChild(equation);
        }
        expressions.get(index).setIsReduced(true);
        return index;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected int compensate(List<ParserExpression> expressions, int index) {
        // Only the right side is checked; an empty group gets a number expression as its one
        // child.
        ParserExpression right = getExpression(expressions, index + 1);

        if (right == null || !right.getIsReduced()) {
            index = insertAfter(expressions, index, ParserSymbolFactory.createNumber());
        }

        return index;
    }

    private int compensateAndReduceInner(Vector<ParserExpression> expressions, int index) {
        for (int start = index + 1; start < expressions.size(); start++) {
            Vector<ParserExpression> subExpressions = new Vector<ParserExpression>();

            int end = start;
            // Scans for the next Separator and removes it; if there is none, end runs to the list
            // size and the segment reaches the last element.
            for (; end < expressions.size(); end++) {
                TokenType token = expressions.get(end).getHandledToken();
                if (token == TokenType.Separator) {
                    expressions.remove(end);
                    break;
                }
            }

            end--;

            subExpressions.addAll(expressions.subList(start, end + 1));
            // Example: after the opener, [a, +, 1, :, b] becomes [X, b] with X parsed from a + 1,
            // and the next pass turns b into its own parsed expression.
            ParserExpression inner_exp = parse(subExpressions);
            for (int i = start; i < end + 1; i++) {
                expressions.remove(start);
            }

            expressions.add(start, inner_exp);
        }
        return index;
    }


    @Override
    public int compensateAndReduce(Vector<ParserExpression> expressions, int index) {
        // recursive phase

        index = compensateAndReduceInner(expressions, index);
        index = compensate(expressions, index);
        index = reduce(expressions, index);

        return index;
    }
}
