/*
 * Splits an expression string into typed tokens by matching an ordered list of anchored regular
 * expressions against the front of the remaining text. The constructor fixes that order. getTokens
 * removes each match from the text, records its type, its text and its inclusive character range
 * in the original input, and advances a running offset. A character that no pattern accepts
 * becomes a one-character Symbol token, so lexing never rejects input.
 */
package Cyrizo.Core.Parser;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Lexer implements ILexer {
    /**
     * Every pattern starts with ^, so a match always begins at position 0 of the text that is
     * still left.
     */
    private Vector<TokenPattern> _tokenPatterns = new Vector<TokenPattern>();

    /**
     * Order matters because each pass tries the patterns in this order, so "==" and "<=" must come
     * before "=" and "<", and Number, Pi and E before Variable.
     */
    public Lexer() {
        // A ';' swallows the rest of the input as one Comment token.
        this._tokenPatterns.add(new TokenPattern(TokenType.Comment, Pattern.compile("^\\;.*$")));
        // Accepts forms such as 12, 12., .5 and 12e-3; an e with no digits after it is not part of
        // the number and is left for a later pattern.
        this._tokenPatterns.add(new TokenPattern(TokenType.Number, Pattern.compile("^((\\d+\\.\\d*)|(\\.\\d+)|(\\d+))(e(-|)\\d+|)")));
        // The word boundary keeps a name like pix from lexing as pi followed by x.
        this._tokenPatterns.add(new TokenPattern(TokenType.Pi, Pattern.compile("^pi(?:\\b)")));
        this._tokenPatterns.add(new TokenPattern(TokenType.E, Pattern.compile("^e(?:\\b)")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Variable,
                Pattern.compile("^(_+[a-zA-Z]+[a-zA-Z_\\d]*|[a-zA-Z]+[a-zA-Z_\\d]*)")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Index, Pattern.compile("^!")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Exponent, Pattern.compile("^\\^")));
        this._tokenPatterns.add(new TokenPattern(TokenType.SquareRoot, Pattern.compile("^#")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Delta, Pattern.compile("^%")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Root, Pattern.compile("^\"")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Plus, Pattern.compile("^\\+")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Minus, Pattern.compile("^-")));
        // Whitespace counts as multiplication, so 2 x yields Number, Times, Variable.
        this._tokenPatterns.add(new TokenPattern(TokenType.Times, Pattern.compile("^(\\*|\\s)")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Divide, Pattern.compile("^/")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Differencial, Pattern.compile("^\\$")));
        this._tokenPatterns.add(new TokenPattern(TokenType.LeftParentheses, Pattern.compile("^\\(")));
        this._tokenPatterns.add(new TokenPattern(TokenType.RightParentheses, Pattern.compile("^\\)")));
        this._tokenPatterns.add(new TokenPattern(TokenType.BooleanEqual, Pattern.compile("^==")));
        this._tokenPatterns.add(new TokenPattern(TokenType.BooleanLessEqual, Pattern.compile("^<=")));
        this._tokenPatterns.add(new TokenPattern(TokenType.BooleanMoreEqual, Pattern.compile("^>=")));
        this._tokenPatterns.add(new TokenPattern(TokenType.BooleanLess, Pattern.compile("^<")));
        this._tokenPatterns.add(new TokenPattern(TokenType.BooleanMore, Pattern.compile("^>")));
        this._tokenPatterns.add(new TokenPattern(TokenType.BooleanOr, Pattern.compile("^\\|")));
        this._tokenPatterns.add(new TokenPattern(TokenType.BooleanAnd, Pattern.compile("^\\&")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Equal, Pattern.compile("^=")));
        this._tokenPatterns.add(new TokenPattern(TokenType.If, Pattern.compile("^\\,")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Equations, Pattern.compile("^\\{")));
        this._tokenPatterns.add(new TokenPattern(TokenType.Separator, Pattern.compile("^\\:")));
    }

    public Vector<TokenMatch> getTokens(String text) {

        int offset = 0;

        Vector<TokenMatch> result = new Vector<TokenMatch>();

        while (text.length() > 0) {
            boolean success = false;
            // After a match the pass goes on through the remaining patterns with the shortened
            // text, so one pass can take several tokens while their order still follows the text.
            for (TokenPattern tokenPattern : this._tokenPatterns) {
                Matcher matcher = tokenPattern.pattern.matcher(text);

                if (matcher.find()) {
                    success = true;
                    text = text.substring(0, matcher.start()) + text.substring(matcher.end());
                    // The end is inclusive: 12 at offset 0 is recorded as 0 to 1, and the next
                    // token starts at 2.
                    result.add(new TokenMatch(tokenPattern.tokenType, matcher.group(), matcher.start() + offset,
                            matcher.end() + offset - 1));
                    offset += matcher.group().length();
                }
            }

            // No pattern matched in the whole pass, so one character such as @ is emitted as a
            // Symbol and skipped.
            if (!success) {
                result.add(new TokenMatch(TokenType.Symbol, text.substring(0, 1), offset, offset));
                text = text.substring(1, text.length());
                offset += 1;
            }
        }

        return result;
    }
}
