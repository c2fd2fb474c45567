/*
 * Contract for splitting input text into an ordered vector of token matches.
 */
package Cyrizo.Core.Parser;

import java.util.Vector;

public interface ILexer {
    Vector<TokenMatch> getTokens(String text);
}
