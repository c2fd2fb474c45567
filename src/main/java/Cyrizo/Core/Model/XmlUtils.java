/*
 * Thin helpers over the standard DOM, XPath and transformer APIs: building empty documents,
 * running XPath queries, reading and writing attributes and child elements, and saving and loading
 * whole documents. Each parse, query or save builds its own factory, so no parser state is shared
 * between calls. Configuration and XPath errors are rethrown unchecked, save errors are wrapped in
 * RuntimeException, and load errors are swallowed and give null.
 */
package Cyrizo.Core.Model;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import Cyrizo.Core.CyrizoParserConfigurationException;
import Cyrizo.Core.CyrizoXPathExpressionException;

/**
 * DOM helpers shared by the parser, the model and the persisters.
 */
public class XmlUtils
{
    public Document getEmptyDocument()
    {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            return docBuilderFactory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            // The checked configuration exception is rethrown wrapped in
            // CyrizoParserConfigurationException.
            throw new CyrizoParserConfigurationException(e);
        }
    }

    /**
     * The expression is compiled and evaluated afresh on each call against the context node, and a
     * malformed expression is rethrown as CyrizoXPathExpressionException.
     */
    public NodeList getNodes(Node context, String xpath)
    {
        try {
            return (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, context, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            throw new CyrizoXPathExpressionException(e);
        }
    }

    /**
     * The first match in document order, or null when nothing matches.
     */
    public Node getNode(Node context, String xpath)
    {
        NodeList nodes = getNodes(context, xpath);
        return nodes.getLength() == 0 ? null : nodes.item(0);
    }

    /**
     * "" when the node is null, is not an element or has no such attribute.
     */
    public String getAttribute(Node node, String name)
    {
        return node instanceof Element ? ((Element) node).getAttribute(name) : "";
    }

    /**
     * A null value is stored as an empty attribute, and the node must be an Element for the cast
     * to succeed.
     */
    public void addAttribute(Node node, String name, String value)
    {
        ((Element) node).setAttribute(name, value == null ? "" : value);
    }

    public Node addNode(Node parent, String name)
    {
        // A Document has no owner document, so when the parent is the document itself it creates
        // the element directly.
        Document document = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
        return parent.appendChild(document.createElement(name));
    }

    /**
     * Looks only at direct element children whose names match exactly, returning the first one or
     * null when none match.
     */
    public Node getChildNode(Node parent, String name)
    {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) return child;
        }
        return null;
    }

    /**
     * A DOM document accepts a single root element, so a second call on the same document fails.
     */
    public Node createRootNode(Document document, String name)
    {
        return addNode(document, name);
    }

    /**
     * Written without indentation: the persisters read children by position.
     */
    public void saveDocument(Document document, File file)
    {
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * null when the file is missing or unreadable.
     */
    public Document loadDocument(String path)
    {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Behaves like the path overload: any read or parse error yields null, so callers must check
     * the result.
     */
    public Document loadDocument(InputStream inputStream)
    {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
        } catch (Exception e) {
            return null;
        }
    }
}
