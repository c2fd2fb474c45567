package Cyrizo.WinUI.Editor;

/**
 * The parser's "invertedIf": drawn like If.
 */
public class InvertedIf extends If
{
}
