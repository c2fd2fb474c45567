/*
 * Contract for turning input text into a parsed expression tree.
 */
package Cyrizo.Core.Parser;

public interface IParser {
    ParserExpression parse(String text);
}
