package Cyrizo.Core.Parser;

/**
 * A token found by the lexer: its type, its text and its place in the line, the end inclusive.
 */
public class TokenMatch {
    public TokenType type;
    public String text;
    public int start;
    /**
     * The end is inclusive: a one-character token at 4 has start 4 and end 4.
     */
    public int end;

    public TokenMatch(TokenType type, String text, int start, int end) {
        this.type = type;
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
