/*
 * Turns an expression string into a ParserExpression tree in three steps. The lexer splits the
 * text into tokens, convertTokens swaps each token for an instance of the first registered
 * expression kind that claims it, and ParserExpression.parse reduces that list. getXml then writes
 * a finished tree into a new DOM document. The registered list is built once per Parser, and
 * convertTokens only reads it.
 */
package Cyrizo.Core.Parser;

import Cyrizo.Core.Model.XmlUtils;

import java.util.Vector;


import org.w3c.dom.Document;

public class Parser implements IParser {
    private Vector<ParserExpression> _parserExpressions;
    /**
     * Defaults to Lexer; setLexer swaps it, and the swap applies to every later parse call.
     */
    private ILexer _lexer = new Lexer();

    @SuppressWarnings("unchecked")
    public Parser() {
        // The order of appearance for the parsers aims to ensure a correct Order of priority
        this._parserExpressions = new Vector();
        // Each entry is a prototype: convertTokens asks it whether it handles a position and, if
        // so, calls create to get a fresh instance.
        _parserExpressions.add(ParserSymbolFactory.createComment());
        _parserExpressions.add(ParserSymbolFactory.createFunction());
        _parserExpressions.add(ParserSymbolFactory.createNumber());
        _parserExpressions.add(ParserSymbolFactory.createNegation());
        _parserExpressions.add(ParserSymbolFactory.createEquality());
        _parserExpressions.add(ParserSymbolFactory.createSum());
        _parserExpressions.add(ParserSymbolFactory.createSubtraction());
        _parserExpressions.add(ParserSymbolFactory.createProduct());
        _parserExpressions.add(ParserSymbolFactory.createDivision());
        _parserExpressions.add(ParserSymbolFactory.createLeftParentheses());
        _parserExpressions.add(ParserSymbolFactory.createRightParentheses());
        _parserExpressions.add(ParserSymbolFactory.createDifferenciation());
        _parserExpressions.add(ParserSymbolFactory.createIndexing());
        _parserExpressions.add(ParserSymbolFactory.createExponent());
        _parserExpressions.add(ParserSymbolFactory.createRoot());
        _parserExpressions.add(ParserSymbolFactory.createSquareRoot());
        _parserExpressions.add(ParserSymbolFactory.createDelta());
        _parserExpressions.add(ParserSymbolFactory.createSymbol());
        _parserExpressions.add(ParserSymbolFactory.createBooleanEqual());
        _parserExpressions.add(ParserSymbolFactory.createBooleanLess());
        _parserExpressions.add(ParserSymbolFactory.createBooleanMore());
        _parserExpressions.add(ParserSymbolFactory.createBooleanAnd());
        _parserExpressions.add(ParserSymbolFactory.createBooleanOr());
        _parserExpressions.add(ParserSymbolFactory.createBooleanLessEqual());
        _parserExpressions.add(ParserSymbolFactory.createBooleanMoreEqual());
        _parserExpressions.add(ParserSymbolFactory.createIf());
        _parserExpressions.add(ParserSymbolFactory.createInvertedIf());
        _parserExpressions.add(ParserSymbolFactory.createElse());
        _parserExpressions.add(ParserSymbolFactory.createEquations());
        _parserExpressions.add(ParserSymbolFactory.createPi());
        _parserExpressions.add(ParserSymbolFactory.createE());
        _parserExpressions.add(ParserSymbolFactory.createVariable());
        _parserExpressions.add(ParserSymbolFactory.createSeparator());
    }

    private Vector<ParserExpression> convertTokens(Vector<TokenMatch> tokens) {
        Vector<ParserExpression> result = new Vector<ParserExpression>();

        for (TokenMatch token : tokens) {
            // Each raw token is first wrapped, so every position holds a ParserExpression that
            // handles can inspect.
            result.add(ParserSymbolFactory.createToken(token.type, token.text, token.start, token.end));
        }

        // The list is edited in place, so when position i is checked, earlier positions already
        // hold their chosen instances while later ones are still plain tokens.
        for (int i = 0; i < result.size(); i++) {
            ParserExpression old_expression = result.get(i);
            for (ParserExpression parserExpression : this._parserExpressions) {
                // The first prototype that accepts the position wins; a token that no prototype
                // accepts stays as createToken made it.
                if (parserExpression.handles(result, i)) {
                    // The replacement keeps the token's type, text and range; only the expression
                    // kind behind it changes.
                    ParserExpression new_instance = parserExpression.create(old_expression.getTopToken(), old_expression.getText(), old_expression.start, old_expression.end);
                    result.setElementAt(new_instance, i);
                    break;
                }
            }
        }
        return result;
    }

    public ParserExpression parse(String text) {
        Vector<TokenMatch> tokens = this._lexer.getTokens(text);
        Vector<ParserExpression> expressions = convertTokens(tokens);
        return ParserExpression.parse(expressions);
    }

    /**
     * Writes the tree into a fresh empty document from XmlUtils; the expression builds its own
     * nodes in it.
     */
    static public Document getXml(ParserExpression expression) {
        Document document = new XmlUtils().getEmptyDocument();
        expression.getXml(document);
        return document;
    }

    public void setLexer(ILexer lexer) {
        this._lexer = lexer;
    }
}
