/*
 * A fixed integer priority for each node kind, read through getPriority. The factory stores one of
 * these values on every node it builds, and None's -1 goes only to plain tokens.
 */
package Cyrizo.Core.Parser;

public enum SymbolPriority {
    None(-1),
    Equality(10),
    Else(11),
    If(12),
    BooleanAnd(13),
    BooleanOr(14),
    BooleanEqual(15),
    BooleanLess(16),
    BooleanMore(17),
    BooleanLessEqual(18),
    BooleanMoreEqual(19),
    Sum(20),
    Subtraction(30),
    Product(40),
    Division(50),
    Exponent(55),
    Differenciation(60),
    Root(70),
    /**
     * SquareRoot, Delta and Negation repeat Differenciation's 60, so these four unary kinds tie.
     */
    SquareRoot(60),
    Delta(60),
    Negation(60),
    InvertedIf(101),
    Indexing(190),
    Number(210),
    Pi(211),
    E(212),
    Variable(220),
    Symbol(230),
    Comment(235),
    Function(240),
    RightParentheses(249),
    LeftParentheses(250),
    Equations(260),
    Separator(270);
    
    private int _priority;

    SymbolPriority(int priority) {
        this._priority = priority;
    }

    public int getPriority() {
        return _priority;
    }
}
