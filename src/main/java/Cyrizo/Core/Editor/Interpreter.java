package Cyrizo.Core.Editor;

import Cyrizo.Core.Model.ModelDefinitionHelper;
import Cyrizo.Core.Model.XmlUtils;

import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*!
    A class for converting mathematical expressions entered in the Editor into
    derivatives, functions, variables and lasts.

*/
public class Interpreter implements IInterpreter {
    //! Wrapped XmlUtils object to use.
    XmlUtils _xmlUtils = new XmlUtils();
    //! Wrapped TermsInterpreter object to use.
    TermsInterpreter _termsInterpreter = new TermsInterpreter();
    //! Wrapped ModelDefinitionHelper to use.
    ModelDefinitionHelper _modelDefinitionHelper = new ModelDefinitionHelper();

    /// <summary>
    /// Converts the editor XML to a model XML.
    /// </summary>
    public Document convertToModelDefinition(Document editorDocument) {
        // An invalid document gives null; its error attributes stay on the input.
        if (!validate(editorDocument)) {
            return null;
        }

        Document modelDefinition = _xmlUtils.getEmptyDocument();

        // The root has to exist first, since setExpressions appends the model under the document
        // element.
        setRoot(modelDefinition);
        setExpressions(editorDocument, modelDefinition);
        setTerms(editorDocument, modelDefinition);
        return modelDefinition;
    }

    /// <summary>
    /// Validate the editor document.
    /// </summary>
    public boolean validate(Document document) {
        // Short circuit: checking stops at the first failing rule, so only that rule's nodes get
        // error attributes.
        return validateFakeNumber(document) && validateSingleTerm(document) && validateEquals(document) &&
               validateParentheses(document) &&
               validateDifferenciations(document);
    }

    /// <summary>
    /// Removes any error attributes from a document.
    /// </summary>
    public void clearErrors(Document document) {
        // Removes every error attribute, in any element.
        NodeList nodes = _xmlUtils.getNodes(document, ".//*[@error]");
        for (int i=0; i < nodes.getLength(); ++i) {
            NamedNodeMap attributes = nodes.item(i).getAttributes();

            attributes.removeNamedItem("error");
        }
    }

    /// <summary>
    /// Return true if editor document has any error attributes.
    /// </summary>
    public boolean hasErrors(Document document) {
        return _xmlUtils.getNodes(document, ".//*[@error]").getLength() > 0;
    }

    private void setError(NodeList nodes, String error) {
        for (int i=0; i < nodes.getLength(); ++i) {
            // A new attribute is made for each node, so it sits in that node's own document.
            Attr attribute = nodes.item(i).getOwnerDocument().createAttribute("error");

            attribute.setValue(error);
            ((Element) nodes.item(i)).setAttributeNode(attribute);
        }
    }

    private void setExpressions(Document editorDocument, Document modelDefinition) {
        Element model = modelDefinition.createElement("model");

        modelDefinition.getDocumentElement().appendChild(model);

        Node expressions = modelDefinition.createElement("expressions");

        model.appendChild(expressions);

        NodeList expressionList = _xmlUtils.getNodes(editorDocument, "/expressions/expression");
        
        for (int i=0; i < expressionList.getLength(); ++i) {
            Node expression = expressionList.item(i);

            // Comment lines are left out; each expression needs a type attribute here or this
            // throws.
            if (expression.getAttributes().getNamedItem("type").getNodeValue().compareTo("comment") != 0) {
                expressions.appendChild(modelDefinition.importNode(expression, true));
            }
        }
    }

    private void setRoot(Document newDocument) {
        Element node = newDocument.createElement("cyrizo");
        
        newDocument.appendChild(node);

        Attr attribute;

        attribute = newDocument.createAttribute("version");
        attribute.setValue("04.00.00");
        node.setAttributeNode(attribute);

        attribute = newDocument.createAttribute("name");
        attribute.setValue("Model");
        node.setAttributeNode(attribute);
    }

    /*!
        \brief Creates an XML for the variables, derivatives, lasts and functions of the mathematical expressions in
        an XML document using the xPath expressions. The document is returned in the given <c>modelDefinition</c>.
        \param editorDocument The XML of the Editor containing the content that must be converted.
        \param modelDefinition The result of variables, derivatives, function and last interpreted XML.
    */
    public void setTerms(Document editorDocument, Document modelDefinition) {
        // Needs /cyrizo/model from setExpressions to exist already.
        setTermsRoot(modelDefinition);
        setTermsNodes(modelDefinition, _termsInterpreter.getVariables(editorDocument), "variable");
        setTermsNodes(modelDefinition, _termsInterpreter.getDifferenciations(editorDocument), "differenciation");
        setTermsNodes(modelDefinition, _termsInterpreter.getFunctions(editorDocument), "function");
        setTermsNodes(modelDefinition, _termsInterpreter.getLasts(editorDocument), "last");
    }
    
    private boolean validateFakeNumber(Document document) {
        // A number literal with empty text is an operand still to be filled in.
        NodeList errorNodes = _xmlUtils.getNodes(document, "/expressions/expression/*//literal[@text='' and @type='number']");
        
        if (errorNodes.getLength() > 0) {
            setError(errorNodes, "No text has been entered for this operand.");
            return false;
        }
        return true;
    }

    private boolean validateDifferenciations(Document document) {
        // A differenciation has to be the first operand of an equality.
        NodeList errorNodes = _xmlUtils.getNodes(document, ".//unary_operator[@type='differenciation' and (../@type!='equality' or @position!='0')]");

        if (errorNodes.getLength() > 0) {
            setError(errorNodes, "Differenciations are only allowed on the left of assignments.");
            return false;
        }
        return true;
    }

    private boolean validateEquals(Document document) {
        // Matches an equality nested below the top node of an expression, meaning a second or
        // inner equals.
        NodeList errorNodes = _xmlUtils.getNodes(document, ".//expression/*/.//binary_operator[@type='equality']");
        
        if (errorNodes.getLength() > 0) {
            setError(errorNodes, "Equal can only be used once in an expression and only as an assignment or differenciations.");
            return false;
        }
        return true;
    }

    private boolean validateParentheses(Document document) {
        // Any parentheses text other than "()" means one side is missing.
        NodeList errorNodes = _xmlUtils.getNodes(document, ".//parentheses[@text!='()']");
        
        if (errorNodes.getLength() > 0) {
            setError(errorNodes, "Missing right or left parentheses.");
            return false;
        }
        return true;
    }

    private boolean validateSingleTerm(Document document) {
        // A top node with no children and non-empty text must be a variable or a comment.
        NodeList errorNodes = _xmlUtils.getNodes(document, "/expressions/expression/*[@type!='variable' and @type!='comment' and count(*)=0 and @text!='']");
        
        if (errorNodes.getLength() > 0) {
            setError(errorNodes, "Only variables can be alone in an expression.");
            return false;
        }
        return true;
    }

    /*!
    Returns whether a node carries an error attribute.
    */
    public static boolean hasError(Node node) {
        // True only for a non-null node with attributes that include error.
        return (( (node != null) && (node.getAttributes() != null) && node.getAttributes().getNamedItem("error") != null));
    }

    void setTermsNodes(Document modelDefinition, Vector<String> terms, String nodesType) {
        for (String term : terms) {
            _modelDefinitionHelper.setTermType(modelDefinition, term, nodesType);
        }
    }

    void setTermsRoot(Document modelDefinition) {
        Element terms = modelDefinition.createElement("terms");
        Element model = (Element)_xmlUtils.getNode(modelDefinition, "/cyrizo/model");
        model.appendChild(terms);
    }
}
