/*
 * Holds a TokenType and a compiled regex Pattern in two public, non-final fields; the constructor
 * is package-private.
 */
package Cyrizo.Core.Parser;

import java.util.regex.Pattern;

public class TokenPattern {
    public TokenType tokenType;
    public Pattern pattern;

    TokenPattern(TokenType tokenType, Pattern pattern) {
        this.tokenType = tokenType;
        this.pattern = pattern;
    }
}
