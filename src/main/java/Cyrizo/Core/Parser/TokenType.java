package Cyrizo.Core.Parser;

/**
 * Several factory nodes share one type: Minus serves subtraction and negation, Variable serves
 * variables and functions.
 */
public enum TokenType {
    // No token operator
    NoToken,
    // Comment token
    Comment,
    // Messed up expression
    FakeNumber, FakeBinaryOperator, FakeLeftParentheses, FakeRightParentheses,
    // Basic expression elements
    Number, Variable, Index, Equal, Plus, Minus, Times, Divide, Differencial, Derivative, Parentheses, LeftParentheses, RightParentheses, Symbol,
    // Second order expression elements
    Exponent, Root, SquareRoot, Delta, BooleanEqual, BooleanLess, BooleanLessEqual, BooleanMore, BooleanMoreEqual, BooleanAnd, BooleanOr, If, InvertedIf, Else, Equations, EquationStart, EquationEnd, EquationUsage, EquationNew,
    Pi, E,
    // Composition
    Separator;
}
