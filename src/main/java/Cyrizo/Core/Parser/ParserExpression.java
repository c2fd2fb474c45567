/*
 * Models one node of the expression list that the parser folds, step by step, into a tree. Each
 * node carries a type, the token it handles, a priority, source text and start/end offsets, and
 * subclasses override handles, compensate and reduce. parse repeatedly picks the unreduced node
 * with the highest priority through findMaxPriority and calls its compensateAndReduce. That call
 * first patches the list around the node with compensate, then folds neighbours into it with
 * reduce; both change the shared list in place and return the node's new index. getXml writes the
 * finished tree to a DOM document, one element per node, each with a position attribute.
 */
package Cyrizo.Core.Parser;

import Cyrizo.Core.Model.XmlUtils;

import java.util.List;
import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ParserExpression implements Comparable {


    /**
     * Nodes folded into this one by a subclass's reduce, kept in list order; that order gives the
     * position attributes in the XML.
     */
    private Vector<ParserExpression> childExpressions;

    private String text;
    private String type;
    private String nodeName;
    /**
     * Empty when built by the first constructor and one token when built by the second; only the
     * first entry is read, through getTopToken.
     */
    private Vector<TokenType> tokens;
    /**
     * Set once the node stands for a finished subtree; findMaxPriority skips reduced nodes, and
     * parse stops at a single reduced node.
     */
    private boolean isReduced;
    /**
     * findMaxPriority compares it to choose the next node to reduce, and compareTo uses it for
     * sorting.
     */
    private int priority;
    private TokenType handledToken;
    /**
     * Source offsets, written as the start and end XML attributes; subclass reduce methods copy
     * the acting node's values onto the node they create.
     */
    public int start;
    public int end;
    private XmlUtils _xmlUtils = new XmlUtils();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Vector<TokenType> getTokens() {
        return tokens;
    }

    /**
     * Gives NoToken instead of failing when the node was built without a token.
     */
    public TokenType getTopToken() {
        if (tokens.size() > 0) {
            return tokens.get(0);
        } else {
            return TokenType.NoToken;
        }
    }

    public TokenType getHandledToken() {
        return handledToken;
    }

    public void setHandledToken(TokenType value) {
        handledToken = value;
    }

    public Vector<ParserExpression> getChildExpressions() {
        return childExpressions;
    }

    public boolean getIsReduced() {
        return isReduced;
    }

    public void setIsReduced(boolean value) {
        isReduced = value;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int value) {
        priority = value;
    }

    public String getNodeName() {
        return nodeName;
    }

    void setNodeName(String value) {
        nodeName = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public ParserExpression(String type, TokenType handledToken, int priority, String text, int start, int end) {
        childExpressions = new Vector<ParserExpression>();
        tokens = new Vector<TokenType>();
        this.priority = priority;
        this.handledToken = handledToken;
        this.text = text;
        this.type = type;
        // Subclasses replace this name, and the XML element takes it.
        nodeName = "expression";
        this.start = start;
        this.end = end;

    }

    public ParserExpression(String type, TokenType handledToken, int priority, TokenType token, String text, int start, int end) {
        childExpressions = new Vector<ParserExpression>();
        tokens = new Vector<TokenType>();
        tokens.add(token);
        this.priority = priority;
        this.handledToken = handledToken;
        this.text = text;
        this.type = type;
        nodeName = "expression";
        this.start = start;
        this.end = end;
    }

    /**
     * Makes a new node of the same kind that keeps this node's type, handled token and priority
     * but takes the given token, text and offsets, so one configured node can stamp out others.
     */
    public ParserExpression create(TokenType token, String text, int start, int end) {
        return new ParserExpression(type, handledToken, priority, token, text, start, end);
    }

    void addChild(ParserExpression child) {
        childExpressions.add(child);
    }

    /**
     * Gives NoToken for a position outside the list, so callers can look past either end without
     * bounds checks.
     */
    public static TokenType getTopTokenType(List<ParserExpression> expressions, int pos) {
        ParserExpression expression = getExpression(expressions, pos);
        return expression != null ? expression.getTopToken() : TokenType.NoToken;
    }

    static ParserExpression getExpression(List<ParserExpression> expressions, int pos) {
        return pos >= 0 && pos < expressions.size() ? expressions.get(pos) : null;
    }

    /**
     * The node at pos shifts one place right, so the returned pos + 1 still points at it;
     * inserting at 2, for example, moves the caller's node to 3.
     */
    int insertBefore(List<ParserExpression> expressions, int pos, ParserExpression expression) {
        expressions.add(pos, expression);
        return pos + 1;
    }

    /**
     * The caller's node does not move, so pos comes back unchanged; at the last index the new node
     * is appended instead.
     */
    int insertAfter(List<ParserExpression> expressions, int pos, ParserExpression expression) {
        if (pos == expressions.size() - 1) {
            expressions.add(expression);
        } else {
            expressions.add(pos + 1, expression);
        }
        return pos;
    }

    /**
     * Matches when the node at pos has this node's handled token as its top token, and gives false
     * when pos is outside the list.
     */
    public boolean handles(List<ParserExpression> expressions, int pos) {
        ParserExpression expression = getExpression(expressions, pos);
        return expression != null && expression.getTopToken() == handledToken;
    }

    /**
     * Leaves the list and the index as they are; subclasses override this to do the real work.
     */
    int reduce(List<ParserExpression> expressions, int pos) {
        return pos;
    }

    int compensate(List<ParserExpression> expressions, int pos) {
        return pos;
    }

    /**
     * Order matters: compensate adds missing neighbours first, so reduce can rely on the layout it
     * expects at pos.
     */
    public int compensateAndReduce(Vector<ParserExpression> expressions, int pos) {
        pos = compensate(expressions, pos);
        pos = reduce(expressions, pos);
        return pos;
    }

    //Method to find the expression with the higher priority
    public static int findMaxPriority(List<ParserExpression> expressions) {

        int iExpr = 0; //expression counter
        int maxPriority = SymbolPriority.None.getPriority(); //Assume the start priority value
        // Stays -1 when no unreduced node qualifies.
        int maxIExpr = -1; //Position of the symbol with highest priority
        for (ParserExpression expr : expressions) {
            // At index 0, maxIExpr of -1 equals iExpr - 1, so a first unreduced node whose
            // priority only equals the start value is still taken. Unreduced priorities 3, 3, 1
            // give index 1, but 3, 1, 3 give 0.
            if (expr.priority > maxPriority || (expr.priority == maxPriority && (maxIExpr == iExpr - 1))) { //An equal priority directly after the current best moves the choice to the right
                // A reduced node neither takes the choice nor extends a run of equal priorities,
                // because maxIExpr is not moved onto it.
                if (!expr.isReduced) {
                    maxPriority = expr.priority;
                    maxIExpr = iExpr;
                }
            }
            iExpr++;
        }
        return maxIExpr;
    }

    //Method to reduce the expressions until a single reduced one remains
    public static ParserExpression parse(Vector<ParserExpression> expressions) {
        if (expressions.size() == 0) {
            // An empty list gives a fresh number node with empty text and zero offsets rather than
            // an error.
            return ParserSymbolFactory.createNumber("", 0, 0);
        }
        int maxIExpr;

        //Check if all terms reduced
        while (expressions.size() != 1 || !expressions.get(0).isReduced) {
            // Each pass must either mark an expression reduced or shrink the list. An expression
            // whose compensateAndReduce does neither keeps this loop running forever.
            // Reduced terms side by side, as in "(a)(b)", get the empty operator that a literal
            // puts beside its neighbour; nothing else joins them, and findMaxPriority would give -1.
            for (int i = 1; i < expressions.size(); i++) {
                if (expressions.get(i - 1).isReduced && expressions.get(i).isReduced
                        && !(expressions.get(i - 1) instanceof ParserSeparator) && !(expressions.get(i) instanceof ParserSeparator)) {
                    // Inserting at i pushes the right-hand node to i + 1, where the next step of
                    // the loop compares it with the inserted operator.
                    expressions.add(i, ParserSymbolFactory.createSum());
                }
            }
            maxIExpr = findMaxPriority(expressions);
            ParserExpression expr = expressions.get(maxIExpr);
            // The returned index is not used; each pass searches the list again.
            expr.compensateAndReduce(expressions, maxIExpr);
        }
        // The loop only ends with exactly one reduced node, so the list itself holds the result.
        return expressions.get(0);
    }


    /**
     * Builds this node's element, then appends each child's element depth first. A child's
     * position is its index among this element's children, read after appending, so the first
     * child gets 0 and the second 1.
     */
    private Element getOuterXml(Document document) {
        Element outerXml = getInnerXml(document);
        for (ParserExpression child : childExpressions) {

            Element childXml = child.getOuterXml(document);
            outerXml.appendChild(childXml);
            Attr attr = document.createAttribute("position");
            String position = String.valueOf(outerXml.getChildNodes().getLength()-1);
            attr.setNodeValue(position);
            childXml.setAttributeNode(attr);
        }

        return outerXml;
    }

    /**
     * Only text, type, start and end are written; tokens, priority and the reduced flag do not
     * appear in the XML.
     */
    private Element getInnerXml(Document document) {
        Element element = document.createElement(nodeName);
        _xmlUtils.addAttribute(element, "text", this.text);
        _xmlUtils.addAttribute(element, "type", this.type);
        _xmlUtils.addAttribute(element, "start", String.valueOf(this.start));
        _xmlUtils.addAttribute(element, "end", String.valueOf(this.end));
        return element;
    }

    /**
     * The root becomes the document's element, so the document must not have one yet, since DOM
     * allows only one document element.
     */
    public void getXml(Document document) {
        Element el = getOuterXml(document);

        Attr attr = document.createAttribute("position");
        attr.setNodeValue("0");
        el.setAttributeNode(attr);


        document.appendChild(el);

    }

    /**
     * Orders by descending priority: a lower priority than the other gives 1, so with 2 against 5
     * this node sorts after it; equal priorities give 0.
     */
    public int  compareTo(Object o) {
        //Sort the vector of auxiliary parser components in descending order based on priority of operations
        ParserExpression other = (ParserExpression) o;
        if (priority == other.priority) {
            return 0;
        }

        return (priority < other.priority) ? 1:-1;

    }
}
