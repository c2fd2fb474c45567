/*
 * Static builders for the parser's node objects. Each one fixes a node class, a type string, the
 * TokenType the node handles and a SymbolPriority value, and stores the caller's text with its
 * start and end offsets. Most builders set the top token equal to the handled token, but
 * createToken, createParentheses, createEquations and createSeparator take it from the caller.
 * Each kind also has a no-argument form that builds the same node with empty text and a 0..0 span.
 * Subtraction and negation both use Minus, and function and variable both use Variable, so the
 * token alone does not tell those pairs apart.
 */
package Cyrizo.Core.Parser;

public class ParserSymbolFactory {
    /**
     * Private, so the class is reached only through its static methods.
     */
    private ParserSymbolFactory() {
    }

    /**
     * Unlike the other builders, the handled token is NoToken with priority -1
     * (SymbolPriority.None), and the caller's token goes only into the top-token slot. The node
     * records what was matched without claiming to handle any token kind.
     */
    public static ParserToken createToken(TokenType token, String text, int start, int end) {
        return new ParserToken("token", TokenType.NoToken, SymbolPriority.None.getPriority(), token, text, start, end);
    }

    /**
     * Like every no-argument form below, this fills the node with empty text and a zero-length
     * span at offset 0; here both token slots are NoToken.
     */
    public static ParserToken createToken() {
        return createToken(TokenType.NoToken, "", 0, 0);
    }

    /**
     * Comments get priority 235, above every operator and literal kind but below functions,
     * parentheses, equations and separators.
     */
    public static ParserLiteral createComment(String text, int start, int end) {
        return new ParserLiteral("comment", TokenType.Comment, SymbolPriority.Comment.getPriority(), TokenType.Comment, text, start, end);
    }

    public static ParserLiteral createComment() {
        return createComment("", 0, 0);
    }

    public static ParserLiteral createSymbol(String text, int start, int end) {
        return new ParserLiteral("symbol", TokenType.Symbol, SymbolPriority.Symbol.getPriority(), TokenType.Symbol, text, start, end);
    }

    public static ParserLiteral createSymbol() {
        return createSymbol("", 0, 0);
    }

    /**
     * Numbers get 210, the lowest priority of the literal kinds; Pi and E sit just above at 211
     * and 212.
     */
    public static ParserLiteral createNumber(String text, int start, int end) {
        return new ParserLiteral("number", TokenType.Number, SymbolPriority.Number.getPriority(), TokenType.Number, text, start, end);
    }

    /**
     * This empty number is what ParserUnaryOperator.compensate inserts after a unary operator that
     * lacks a reduced right-hand neighbour, so changing its class or token also changes that
     * filler operand.
     */
    public static ParserLiteral createNumber() {
        return createNumber("", 0, 0);
    }

    /**
     * Shares TokenType.Variable with createFunction; only the class and the priority (220 here,
     * 240 there) differ.
     */
    public static ParserLiteral createVariable(String text, int start, int end) {
        return new ParserLiteral("variable", TokenType.Variable, SymbolPriority.Variable.getPriority(), TokenType.Variable, text, start, end);
    }

    public static ParserLiteral createVariable() {
        return createVariable("", 0, 0);
    }

    public static ParserLiteral createPi(String text, int start, int end) {
        return new ParserLiteral("pi", TokenType.Pi, SymbolPriority.Pi.getPriority(), TokenType.Pi, text, start, end);
    }

    public static ParserLiteral createPi() {
        return createPi("", 0, 0);
    }

    public static ParserLiteral createE(String text, int start, int end) {
        return new ParserLiteral("e", TokenType.E, SymbolPriority.E.getPriority(), TokenType.E, text, start, end);
    }

    public static ParserLiteral createE() {
        return createE("", 0, 0);
    }

    /**
     * Indexing sits at 190, above the priority of every operator kind and below that of every
     * literal.
     */
    public static ParserBinaryOperator createIndexing(String text, int start, int end) {
        return new ParserBinaryOperator("indexing", TokenType.Index, SymbolPriority.Indexing.getPriority(), TokenType.Index, text, start, end);
    }

    public static ParserBinaryOperator createIndexing() {
        return createIndexing("", 0, 0);
    }

    /**
     * Equality has 10, the lowest non-negative priority, below every boolean and arithmetic
     * operator.
     */
    public static ParserBinaryOperator createEquality(String text, int start, int end) {
        return new ParserBinaryOperator("equality", TokenType.Equal, SymbolPriority.Equality.getPriority(), TokenType.Equal, text, start, end);
    }

    public static ParserBinaryOperator createEquality() {
        return createEquality("", 0, 0);
    }

    public static ParserBinaryOperator createSum(String text, int start, int end) {
        return new ParserBinaryOperator("sum", TokenType.Plus, SymbolPriority.Sum.getPriority(), TokenType.Plus, text, start, end);
    }

    public static ParserBinaryOperator createSum() {
        return createSum("", 0, 0);
    }

    /**
     * Subtraction and createNegation both carry TokenType.Minus; ParserUnaryMinusOperator.handles
     * looks at the neighbouring nodes to decide when a minus is a negation.
     */
    public static ParserBinaryOperator createSubtraction(String text, int start, int end) {
        return new ParserBinaryOperator("subtraction", TokenType.Minus, SymbolPriority.Subtraction.getPriority(), TokenType.Minus, text, start, end);
    }

    public static ParserBinaryOperator createSubtraction() {
        return createSubtraction("", 0, 0);
    }

    public static ParserBinaryOperator createProduct(String text, int start, int end) {
        return new ParserBinaryOperator("product", TokenType.Times, SymbolPriority.Product.getPriority(), TokenType.Times, text, start, end);
    }

    public static ParserBinaryOperator createProduct() {
        return createProduct("", 0, 0);
    }

    public static ParserBinaryOperator createDivision(String text, int start, int end) {
        return new ParserBinaryOperator("division", TokenType.Divide, SymbolPriority.Division.getPriority(), TokenType.Divide, text, start, end);
    }

    public static ParserBinaryOperator createDivision() {
        return createDivision("", 0, 0);
    }

    /**
     * Negation is a unary node at priority 60, the same level as square root, delta and
     * differentiation.
     */
    public static ParserUnaryMinusOperator createNegation(String text, int start, int end) {
        return new ParserUnaryMinusOperator("negation", TokenType.Minus, SymbolPriority.Negation.getPriority(), TokenType.Minus, text, start, end);
    }

    public static ParserUnaryMinusOperator createNegation() {
        return createNegation("", 0, 0);
    }

    public static ParserUnaryDifferencialOperator createDifferenciation(String text, int start, int end) {
        return new ParserUnaryDifferencialOperator("differenciation", TokenType.Differencial, SymbolPriority.Differenciation.getPriority(), TokenType.Differencial, text, start, end);
    }

    /**
     * Declared to return ParserUnaryOperator although the object is a
     * ParserUnaryDifferencialOperator, so code that needs the subclass type must cast or use the
     * three-argument form.
     */
    public static ParserUnaryOperator createDifferenciation() {
        return createDifferenciation("", 0, 0);
    }

    /**
     * Functions use TokenType.Variable in both token slots and differ from variables only in class
     * and in priority 240.
     */
    public static ParserFunction createFunction(String text, int start, int end) {
        return new ParserFunction("function", TokenType.Variable, SymbolPriority.Function.getPriority(), TokenType.Variable, text, start, end);
    }

    public static ParserFunction createFunction() {
        return createFunction("", 0, 0);
    }

    /**
     * The side comes from value alone. An equalsIgnoreCase match with "(" gives LeftParentheses
     * and priority 250, and any other string, such as ")" or "", gives RightParentheses and 249.
     * For example, createParentheses(LeftParentheses, "(", 4, 5) yields a left node at 250. The
     * token argument fills only the top-token slot. A null value throws NullPointerException.
     */
    public static ParserParentheses createParentheses(TokenType token, String value, int start, int end) {
        return new ParserParentheses("parentheses", value.equalsIgnoreCase("(") ? TokenType.LeftParentheses : TokenType.RightParentheses, (value.equalsIgnoreCase("(") ? SymbolPriority.LeftParentheses : SymbolPriority.RightParentheses).getPriority(), token, value, start, end);
    }

    /**
     * Both placeholder parentheses pass NoToken as the top token, so only the handled token says
     * which side they are.
     */
    public static ParserParentheses createRightParentheses() {
        return createParentheses(TokenType.NoToken, ")", 0, 0);
    }

    public static ParserParentheses createLeftParentheses() {
        return createParentheses(TokenType.NoToken, "(", 0, 0);
    }

    /**
     * Exponent's 55 lies between division at 50 and the unary kinds at 60; root, also binary, is
     * higher at 70.
     */
    public static ParserBinaryOperator createExponent(String text, int start, int end) {
        return new ParserBinaryOperator("exponent", TokenType.Exponent, SymbolPriority.Exponent.getPriority(), TokenType.Exponent, text, start, end);
    }

    public static ParserBinaryOperator createExponent() {
        return createExponent("", 0, 0);
    }

    public static ParserBinaryOperator createRoot(String text, int start, int end) {
        return new ParserBinaryOperator("root", TokenType.Root, SymbolPriority.Root.getPriority(), TokenType.Root, text, start, end);
    }

    public static ParserBinaryOperator createRoot() {
        return createRoot("", 0, 0);
    }

    public static ParserUnarySqrtOperator createSquareRoot(String text, int start, int end) {
        return new ParserUnarySqrtOperator("squareroot", TokenType.SquareRoot, SymbolPriority.SquareRoot.getPriority(), TokenType.SquareRoot, text, start, end);
    }

    public static ParserUnarySqrtOperator createSquareRoot() {
        return createSquareRoot("", 0, 0);
    }

    public static ParserUnaryDeltaOperator createDelta(String text, int start, int end) {
        return new ParserUnaryDeltaOperator("delta", TokenType.Delta, SymbolPriority.Delta.getPriority(), TokenType.Delta, text, start, end);
    }

    public static ParserUnaryDeltaOperator createDelta() {
        return createDelta("", 0, 0);
    }

    /**
     * The comparison and logic builders all give ParserBooleanOperator nodes at 13 to 19 (and, or,
     * equal, less, more, less-equal, more-equal), which places them above equality and below sum.
     */
    public static ParserBooleanOperator createBooleanEqual(String text, int start, int end) {
        return new ParserBooleanOperator("booleanEqual", TokenType.BooleanEqual, SymbolPriority.BooleanEqual.getPriority(), TokenType.BooleanEqual, text, start, end);
    }

    public static ParserBooleanOperator createBooleanEqual() {
        return createBooleanEqual("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanLess(String text, int start, int end) {
        return new ParserBooleanOperator("booleanLess", TokenType.BooleanLess, SymbolPriority.BooleanLess.getPriority(), TokenType.BooleanLess, text, start, end);
    }

    public static ParserBooleanOperator createBooleanLess() {
        return createBooleanLess("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanAnd(String text, int start, int end) {
        return new ParserBooleanOperator("booleanAnd", TokenType.BooleanAnd, SymbolPriority.BooleanAnd.getPriority(), TokenType.BooleanAnd, text, start, end);
    }

    public static ParserBooleanOperator createBooleanAnd() {
        return createBooleanAnd("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanOr(String text, int start, int end) {
        return new ParserBooleanOperator("booleanOr", TokenType.BooleanOr, SymbolPriority.BooleanOr.getPriority(), TokenType.BooleanOr, text, start, end);
    }

    public static ParserBooleanOperator createBooleanOr() {
        return createBooleanOr("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanMore(String text, int start, int end) {
        return new ParserBooleanOperator("booleanMore", TokenType.BooleanMore, SymbolPriority.BooleanMore.getPriority(), TokenType.BooleanMore, text, start, end);
    }

    public static ParserBooleanOperator createBooleanMore() {
        return createBooleanMore("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanLessEqual(String text, int start, int end) {
        return new ParserBooleanOperator("booleanLessEqual", TokenType.BooleanLessEqual, SymbolPriority.BooleanLessEqual.getPriority(), TokenType.BooleanLessEqual, text, start, end);
    }

    public static ParserBooleanOperator createBooleanLessEqual() {
        return createBooleanLessEqual("", 0, 0);
    }

    public static ParserBooleanOperator createBooleanMoreEqual(String text, int start, int end) {
        return new ParserBooleanOperator("booleanMoreEqual", TokenType.BooleanMoreEqual, SymbolPriority.BooleanMoreEqual.getPriority(), TokenType.BooleanMoreEqual, text, start, end);
    }

    public static ParserBooleanOperator createBooleanMoreEqual() {
        return createBooleanMoreEqual("", 0, 0);
    }

    /**
     * If, inverted if and else are also ParserBooleanOperator nodes. Else is at 11 and if at 12,
     * while inverted if is at 101, above every arithmetic operator and below indexing.
     */
    public static ParserBooleanOperator createIf(String text, int start, int end) {
        return new ParserBooleanOperator("if", TokenType.If, SymbolPriority.If.getPriority(), TokenType.If, text, start, end);
    }

    public static ParserBooleanOperator createIf() {
        return createIf("", 0, 0);
    }

    public static ParserBooleanOperator createInvertedIf(String text, int start, int end) {
        return new ParserBooleanOperator("invertedIf", TokenType.InvertedIf, SymbolPriority.InvertedIf.getPriority(), TokenType.InvertedIf, text, start, end);
    }

    public static ParserBooleanOperator createInvertedIf() {
        return createInvertedIf("", 0, 0);
    }

    public static ParserBooleanOperator createElse(String text, int start, int end) {
        return new ParserBooleanOperator("else", TokenType.Else, SymbolPriority.Else.getPriority(), TokenType.Else, text, start, end);
    }

    public static ParserBooleanOperator createElse() {
        return createElse("", 0, 0);
    }

    /**
     * The top token comes from the caller rather than copying the handled token Equations; the
     * placeholder passes NoToken.
     */
    public static ParserConditionsOperator createEquations(TokenType token, String text, int start, int end) {
        return new ParserConditionsOperator("equations", TokenType.Equations, SymbolPriority.Equations.getPriority(), token, text, start, end);
    }

    public static ParserConditionsOperator createEquations() {
        return createEquations(TokenType.NoToken, "", 0, 0);
    }

    /**
     * Separators hold the highest priority, 270; the caller again chooses the top token.
     */
    public static ParserSeparator createSeparator(TokenType token, String text, int start, int end) {
        return new ParserSeparator("separator", TokenType.Separator, SymbolPriority.Separator.getPriority(), token, text, start, end);
    }
    public static ParserSeparator createSeparator() {
        return createSeparator(TokenType.NoToken, "", 0, 0);
    }
}
