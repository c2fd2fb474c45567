package Cyrizo.Core.Editor;

import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.Core.Parser.IParser;
import Cyrizo.Core.Parser.Parser;
import Cyrizo.Core.Parser.ParserExpression;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*!
    \brief An object that represents a mathematical text editor with Undo capability,
    keeping a parsed XML representation of each line.
 */
public class MathEditor extends Editor {

    /**
     * One parsed document for each text line, in the same order; an empty document means the line
     * was not parsed.
     */
    protected Vector<Document> _expressions;
    private IParser _parser;
    private XmlUtils _xmlUtils = new XmlUtils();

    public MathEditor() {
        Document document = _xmlUtils.getEmptyDocument();

        _expressions = new Vector<Document>();
        _expressions.add(document);
        _parser = new Parser();
    }

    public void clearText() {
        super.clearText();

        Document document = _xmlUtils.getEmptyDocument();

        // Reset to one empty document to match the one empty line left by clearText().
        _expressions = new Vector<Document>();
        _expressions.add(document);
    }

    public void setParser(IParser parser) {
        _parser = parser;
    }

    /*!
      \brief Converts the line to a XML representation.
      \param line The line to be converted.
    */
    protected void onLineChanged(int line) {
        // Parses the line again on every change, so the XML always matches the text.
        super.onLineChanged(line);
        String text = getLineText(line);
        ParserExpression expression = _parser.parse(text);
        Document document = Parser.getXml(expression);
        // Needs the line's slot to exist, which onNewLine makes before calling this.
        _expressions.setElementAt(document, line);
    }

    protected void onNewLine(int line) {
        super.onNewLine(line);
        // Adds a placeholder at the same index as the new line, so the later change call can fill
        // it.
        _expressions.add(line, _xmlUtils.getEmptyDocument());
    }

    protected void onDeleteLine(int line) {
        super.onDeleteLine(line);
        _expressions.remove(line);
    }

    protected void onSelectionChanged(TextSelection previousSelection, TextSelection selection) {
        super.onSelectionChanged(previousSelection, selection);
    }

    /*!
        \brief Returns the Xml representation of the text.
        \return The Xml document representing the text e its mathematical representation
    */
    public Document getXml() {
        Document document = _xmlUtils.getEmptyDocument();
        Element expressionsNode = document.createElement("expressions");

        document.appendChild(expressionsNode);

        for (int i=0; i < getLines().size(); ++i) {
            Element expressionNode = document.createElement("expression");
            _xmlUtils.addAttribute(expressionNode, "text", getLines().get(i));
            _xmlUtils.addAttribute(expressionNode, "type", "expression");
            // Lines with an empty parse give an expression element with only text and type.
            if (_expressions.get(i).getChildNodes().getLength() > 0) {
                Node childNode = document.importNode(_expressions.get(i).getChildNodes().item(0), true);
                expressionNode.appendChild(childNode);
            }
            expressionsNode.appendChild(expressionNode);
        }

        return document;
    }
}
