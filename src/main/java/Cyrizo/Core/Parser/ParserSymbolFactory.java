package Cyrizo.Core.Parser;

/**
 * Static builders for every parser node kind. Each kind has a full form and a no-argument form
 * that builds the same node with empty text at positions 0 and 0. Apart from createToken,
 * createParentheses, createEquations and createSeparator, the handled token and the top token
 * given to the node are the same value.
 */
public class ParserSymbolFactory {
    /**
     * Private so the class serves only through its static methods.
     */
    private ParserSymbolFactory() {
    }

    /**
     * Handles NoToken with priority None (-1); the caller's token becomes only the top token.
     */
    public static ParserToken createToken(TokenType token, String expression, int top, int tail) {
        return new ParserToken("token", TokenType.NoToken, SymbolPriority.None.getPriority(), token, expression, top, tail);
    }

    /**
     * Empty token whose handled and top tokens are both NoToken.
     */
    public static ParserToken createToken() {
        return createToken(TokenType.NoToken, "", 0, 0);
    }

    public static ParserLiteral createComment(String expression, int top, int tail) {
        return new ParserLiteral("comment", TokenType.Comment, SymbolPriority.Comment.getPriority(), TokenType.Comment, expression, top, tail);
    }

    public static ParserLiteral createComment() {
        return createComment("", 0, 0);
    }

    public static ParserLiteral createSymbol(String expression, int top, int tail) {
        return new ParserLiteral("symbol", TokenType.Symbol, SymbolPriority.Symbol.getPriority(), TokenType.Symbol, expression, top, tail);
    }

    public static ParserLiteral createSymbol() {
        return createSymbol("", 0, 0);
    }

    /**
     * Also used by ParserUnaryOperator.compensate to supply an empty operand.
     */
    public static ParserLiteral createNumber(String expression, int top, int tail) {
        return new ParserLiteral("number", TokenType.Number, SymbolPriority.Number.getPriority(), TokenType.Number, expression, top, tail);
    }

    public static ParserLiteral createNumber() {
        return createNumber("", 0, 0);
    }

    public static ParserLiteral createVariable(String expression, int top, int tail) {
        return new ParserLiteral("variable", TokenType.Variable, SymbolPriority.Variable.getPriority(), TokenType.Variable, expression, top, tail);
    }

    public static ParserLiteral createVariable() {
        return createVariable("", 0, 0);
    }

    public static ParserLiteral createPi(String expression, int top, int tail) {
        return new ParserLiteral("pi", TokenType.Pi, SymbolPriority.Pi.getPriority(), TokenType.Pi, expression, top, tail);
    }

    public static ParserLiteral createPi() {
        return createPi("", 0, 0);
    }

    public static ParserLiteral createE(String expression, int top, int tail) {
        return new ParserLiteral("e", TokenType.E, SymbolPriority.E.getPriority(), TokenType.E, expression, top, tail);
    }

    public static ParserLiteral createE() {
        return createE("", 0, 0);
    }

    /**
     * Indexing is a binary operator at priority 190, far above the arithmetic operators and just
     * below the literals.
     */
    public static ParserBinaryOperator createIndexing(String expression, int top, int tail) {
        return new ParserBinaryOperator("indexing", TokenType.Index, SymbolPriority.Indexing.getPriority(), TokenType.Index, expression, top, tail);
    }

    public static ParserBinaryOperator createIndexing() {
        return createIndexing("", 0, 0);
    }

    public static ParserBinaryOperator createEquality(String expression, int top, int tail) {
        return new ParserBinaryOperator("equality", TokenType.Equal, SymbolPriority.Equality.getPriority(), TokenType.Equal, expression, top, tail);
    }

    public static ParserBinaryOperator createEquality() {
        return createEquality("", 0, 0);
    }

    public static ParserBinaryOperator createSum(String expression, int top, int tail) {
        return new ParserBinaryOperator("sum", TokenType.Plus, SymbolPriority.Sum.getPriority(), TokenType.Plus, expression, top, tail);
    }

    public static ParserBinaryOperator createSum() {
        return createSum("", 0, 0);
    }

    public static ParserBinaryOperator createSubtraction(String expression, int top, int tail) {
        return new ParserBinaryOperator("subtraction", TokenType.Minus, SymbolPriority.Subtraction.getPriority(), TokenType.Minus, expression, top, tail);
    }

    public static ParserBinaryOperator createSubtraction() {
        return createSubtraction("", 0, 0);
    }

    public static ParserBinaryOperator createProduct(String expression, int top, int tail) {
        return new ParserBinaryOperator("product", TokenType.Times, SymbolPriority.Product.getPriority(), TokenType.Times, expression, top, tail);
    }

    public static ParserBinaryOperator createProduct() {
        return createProduct("", 0, 0);
    }

    public static ParserBinaryOperator createDivision(String expression, int top, int tail) {
        return new ParserBinaryOperator("division", TokenType.Divide, SymbolPriority.Division.getPriority(), TokenType.Divide, expression, top, tail);
    }

    public static ParserBinaryOperator createDivision() {
        return createDivision("", 0, 0);
    }

    /**
     * Uses the same Minus token as createSubtraction; ParserUnaryMinusOperator.handles decides
     * from the neighbouring elements whether a minus is negation.
     */
    public static ParserUnaryMinusOperator createNegation(String expression, int top, int tail) {
        return new ParserUnaryMinusOperator("negation", TokenType.Minus, SymbolPriority.Negation.getPriority(), TokenType.Minus, expression, top, tail);
    }

    public static ParserUnaryMinusOperator createNegation() {
        return createNegation("", 0, 0);
    }

    /**
     * Handles Differencial at priority 60, the same value as SquareRoot, Delta and Negation.
     */
    public static ParserUnaryDifferencialOperator createDifferenciation(String expression, int top, int tail) {
        return new ParserUnaryDifferencialOperator("differenciation", TokenType.Differencial, SymbolPriority.Differenciation.getPriority(), TokenType.Differencial, expression, top, tail);
    }

    /**
     * Declared as ParserUnaryOperator, wider than the full form's return type, so callers need a
     * cast to reach ParserUnaryDifferencialOperator.
     */
    public static ParserUnaryOperator createDifferenciation() {
        return createDifferenciation("", 0, 0);
    }

    /**
     * Handles TokenType.Variable just like createVariable; the two differ only in node class, name
     * and priority (240 against 220).
     */
    public static ParserFunction createFunction(String expression, int top, int tail) {
        return new ParserFunction("function", TokenType.Variable, SymbolPriority.Function.getPriority(), TokenType.Variable, expression, top, tail);
    }

    public static ParserFunction createFunction() {
        return createFunction("", 0, 0);
    }

    /**
     * Only the exact text "(" gives a left parenthesis; any other value, including "", becomes a
     * right parenthesis. A null value throws NullPointerException. The token argument is stored
     * only as the top token.
     */
    public static ParserParentheses createParentheses(TokenType token, String value, int top, int tail) {
        return new ParserParentheses("parentheses", value.equalsIgnoreCase("(") ? TokenType.LeftParentheses : TokenType.RightParentheses, (value.equalsIgnoreCase("(") ? SymbolPriority.LeftParentheses : SymbolPriority.RightParentheses).getPriority(), token, value, top, tail);
    }

    /**
     * Built from the text ")" with NoToken as the top token.
     */
    public static ParserParentheses createRightParentheses() {
        return createParentheses(TokenType.NoToken, ")", 0, 0);
    }

    public static ParserParentheses createLeftParentheses() {
        return createParentheses(TokenType.NoToken, "(", 0, 0);
    }

    public static ParserBinaryOperator createExponent(String expression, int top, int tail) {
        return new ParserBinaryOperator("exponent", TokenType.Exponent, SymbolPriority.Exponent.getPriority(), TokenType.Exponent, expression, top, tail);
    }

    public static ParserBinaryOperator createExponent() {
        return createExponent("", 0, 0);
    }

    /**
     * Root is a binary operator at 70, unlike the unary square root built by createSquareRoot at
     * 60.
     */
    public static ParserBinaryOperator createRoot(String expression, int top, int tail) {
        return new ParserBinaryOperator("root", TokenType.Root, SymbolPriority.Root.getPriority(), TokenType.Root, expression, top, tail);
    }

    public static ParserBinaryOperator createRoot() {
        return createRoot("", 0, 0);
    }

    public static ParserUnarySqrtOperator createSquareRoot(String expression, int top, int tail) {
        return new ParserUnarySqrtOperator("squareroot", TokenType.SquareRoot, SymbolPriority.SquareRoot.getPriority(), TokenType.SquareRoot, expression, top, tail);
    }

    public static ParserUnarySqrtOperator createSquareRoot() {
        return createSquareRoot("", 0, 0);
    }

    public static ParserUnaryDeltaOperator createDelta(String expression, int top, int tail) {
        return new ParserUnaryDeltaOperator("delta", TokenType.Delta, SymbolPriority.Delta.getPriority(), TokenType.Delta, expression, top, tail);
    }

    public static ParserUnaryDeltaOperator createDelta() {
        return createDelta("", 0, 0);
    }

    /**
     * The boolean builders share one pattern: node name, handled token, top token and priority all
     * come from the matching entry.
     */
    public static ParserBooleanOperator createBooleanEqual(String expression, int top, int tail) {
        return new ParserBooleanOperator("booleanEqual", TokenType.BooleanEqual, SymbolPriority.BooleanEqual.getPriority(), TokenType.BooleanEqual, expression, top, tail);
    }

    public static ParserBooleanOperator createBooleanEqual() {
        return createBooleanEqual("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanLess(String expression, int top, int tail) {
        return new ParserBooleanOperator("booleanLess", TokenType.BooleanLess, SymbolPriority.BooleanLess.getPriority(), TokenType.BooleanLess, expression, top, tail);
    }

    public static ParserBooleanOperator createBooleanLess() {
        return createBooleanLess("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanAnd(String expression, int top, int tail) {
        return new ParserBooleanOperator("booleanAnd", TokenType.BooleanAnd, SymbolPriority.BooleanAnd.getPriority(), TokenType.BooleanAnd, expression, top, tail);
    }

    public static ParserBooleanOperator createBooleanAnd() {
        return createBooleanAnd("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanOr(String expression, int top, int tail) {
        return new ParserBooleanOperator("booleanOr", TokenType.BooleanOr, SymbolPriority.BooleanOr.getPriority(), TokenType.BooleanOr, expression, top, tail);
    }

    public static ParserBooleanOperator createBooleanOr() {
        return createBooleanOr("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanMore(String expression, int top, int tail) {
        return new ParserBooleanOperator("booleanMore", TokenType.BooleanMore, SymbolPriority.BooleanMore.getPriority(), TokenType.BooleanMore, expression, top, tail);
    }

    public static ParserBooleanOperator createBooleanMore() {
        return createBooleanMore("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanLessEqual(String expression, int top, int tail) {
        return new ParserBooleanOperator("booleanLessEqual", TokenType.BooleanLessEqual, SymbolPriority.BooleanLessEqual.getPriority(), TokenType.BooleanLessEqual, expression, top, tail);
    }

    public static ParserBooleanOperator createBooleanLessEqual() {
        return createBooleanLessEqual("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanMoreEqual(String expression, int top, int tail) {
        return new ParserBooleanOperator("booleanMoreEqual", TokenType.BooleanMoreEqual, SymbolPriority.BooleanMoreEqual.getPriority(), TokenType.BooleanMoreEqual, expression, top, tail);
    }

    public static ParserBooleanOperator createBooleanMoreEqual() {
        return createBooleanMoreEqual("", 0, 0);
    }

    /**
     * If, InvertedIf and Else are all built as boolean operators; InvertedIf ranks at 101 while If
     * and Else sit at 12 and 11.
     */
    public static ParserBooleanOperator createIf(String expression, int top, int tail) {
        return new ParserBooleanOperator("if", TokenType.If, SymbolPriority.If.getPriority(), TokenType.If, expression, top, tail);
    }

    public static ParserBooleanOperator createIf() {
        return createIf("", 0, 0);
    }

    public static ParserBooleanOperator createInvertedIf(String expression, int top, int tail) {
        return new ParserBooleanOperator("invertedIf", TokenType.InvertedIf, SymbolPriority.InvertedIf.getPriority(), TokenType.InvertedIf, expression, top, tail);
    }

    public static ParserBooleanOperator createInvertedIf() {
        return createInvertedIf("", 0, 0);
    }

    public static ParserBooleanOperator createElse(String expression, int top, int tail) {
        return new ParserBooleanOperator("else", TokenType.Else, SymbolPriority.Else.getPriority(), TokenType.Else, expression, top, tail);
    }

    public static ParserBooleanOperator createElse() {
        return createElse("", 0, 0);
    }

    /**
     * Handled type is always Equations; the top token is whatever the caller passes, NoToken in
     * the no-argument form.
     */
    public static ParserConditionsOperator createEquations(TokenType token, String expression, int top, int tail) {
        return new ParserConditionsOperator("equations", TokenType.Equations, SymbolPriority.Equations.getPriority(), token, expression, top, tail);
    }

    public static ParserConditionsOperator createEquations() {
        return createEquations(TokenType.NoToken, "", 0, 0);
    }

    /**
     * Same split as createEquations: handled type Separator, top token from the caller.
     */
    public static ParserSeparator createSeparator(TokenType token, String expression, int top, int tail) {
        return new ParserSeparator("separator", TokenType.Separator, SymbolPriority.Separator.getPriority(), token, expression, top, tail);
    }
    public static ParserSeparator createSeparator() {
        return createSeparator(TokenType.NoToken, "", 0, 0);
    }
}
