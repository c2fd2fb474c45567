/*
 * A rich-text notes editor built on a JTextPane that is switched to an HTMLEditorKit, so its
 * content is held and returned as HTML. The constructor builds the Swing tree first. It then swaps
 * in the kit and caches the kit, its HTMLDocument and its input attributes, which text insertion,
 * serialisation and the style toggles all share. Bold, italic and underline each invert the
 * current input attribute and apply the result to the selection and to text typed next. Typing a
 * key sets a changed flag, which stays set until setChanged resets it.
 */
package Cyrizo.WinUI.Notes;

import Cyrizo.WinUI.Utils.UI.IIntelliJComponent;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.io.StringWriter;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class NotesPanel implements IIntelliJComponent, INotesPanel, KeyListener
{
    /**
     * The root of the panel tree, returned by both getJComponent and $$$getRootComponent$$$.
     */
    private JPanel _topPanel;
    private JTextPane textPane;
    private HTMLEditorKit _editorKit;
    private HTMLDocument _document;
    /**
     * The toggles read this cached set to decide the new state, and setCharacterAttributes writes
     * to the same kit's input attributes.
     */
    private MutableAttributeSet _inputAttributes;
    /**
     * Dirty flag that keyTyped sets; setText and clear leave it as it is.
     */
    private boolean _changed = false;

    public NotesPanel()
    {
        // Must run first because it creates textPane and _topPanel, which every following line
        // uses.
        $$$setupUI$$$();
        // Installing the kit gives the pane a new HTMLDocument and drops the plain text set in
        // $$$setupUI$$$; the casts below rely on that document type.
        textPane.setEditorKit(new HTMLEditorKit());
        textPane.setFont(new Font("Tahoma", Font.PLAIN, 12));
        _editorKit = (HTMLEditorKit) textPane.getEditorKit();
        _document = (HTMLDocument) textPane.getStyledDocument();        
        // Appends a style sheet so body text renders as 12pt Tahoma.
        setFont();
        _inputAttributes = _editorKit.getInputAttributes();
        setKeyMappings();
        // The document is fresh, so the caret is at 0 and the placeholder becomes the whole
        // content.
        setText("<i>Explain your model here.</i>");
        textPane.addKeyListener(this);
    }

    /**
     * Appends a style element at the end of the root element; a failure is printed and the default
     * styling stays.
     */
    private void setFont()
    {
        Element rootElement = _document.getDefaultRootElement();
        try
        {
            _document.insertBeforeEnd(rootElement,
                    "<style type=\"text/css\">\nbody { font-size: 12pt; font-family: tahoma }\n</style>");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the markup at the caret instead of replacing the content, so a caller that wants to
     * replace the text calls clear first. With pop and push depth 0 and no tag, the markup goes
     * into the current structure.
     */
    public void setText(String text)
    {
        try
        {
            _editorKit.insertHTML(_document, textPane.getCaretPosition(), text, 0, 0, null);
        }
        catch (BadLocationException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }

    private void setKeyMappings()
    {
        InputMap inputMap = textPane.getInputMap();
        // Ctrl+B maps to the name of the styled kit's bold action, and Ctrl+V maps to a paste
        // action bound to this pane.
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK);
        inputMap.put(key, "font-bold");
        key = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK);
        inputMap.put(key, new PasteAsHTMLAction(textPane));
    }

    /**
     * Serialises the whole document as HTML through the kit, from offset 0 to its length. If
     * writing fails, whatever reached the writer, possibly an empty string, is returned.
     */
    public String getText()
    {
        StringWriter writer = new StringWriter();
        try
        {
            _editorKit.write(writer, _document, 0, _document.getLength());
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (BadLocationException e)
        {
            e.printStackTrace();
        }
        return writer.getBuffer().substring(0);
    }

    /**
     * Flips underline relative to the input attributes and merges the change without replacing.
     * For example, text that is not underlined now gives underline true.
     */
    public void toggleUnderline()
    {
        SimpleAttributeSet attributeSet = new SimpleAttributeSet();
        StyleConstants.setUnderline(attributeSet, !StyleConstants.isUnderline(_inputAttributes));
        setCharacterAttributes(textPane, attributeSet, false);
    }

    /**
     * Same pattern as toggleUnderline, applied to bold.
     */
    public void toggleBold()
    {
        SimpleAttributeSet attributeSet = new SimpleAttributeSet();
        StyleConstants.setBold(attributeSet, !StyleConstants.isBold(_inputAttributes));
        setCharacterAttributes(textPane, attributeSet, false);
    }

    public void toggleItalic()
    {
        SimpleAttributeSet attributeSet = new SimpleAttributeSet();
        StyleConstants.setItalic(attributeSet, !StyleConstants.isItalic(_inputAttributes));
        setCharacterAttributes(textPane, attributeSet, false);
    }

    /**
     * Enables focus requests before asking, then tries both the immediate grab and the
     * window-scoped request.
     */
    public void setFocus()
    {
        textPane.setRequestFocusEnabled(true);
        textPane.grabFocus();
        textPane.requestFocusInWindow();
    }

    /**
     * Removes all content; on an empty document this is remove(0, 0), which does nothing. The
     * changed flag is not touched.
     */
    public void clear()
    {
        try
        {
            _document.remove(0, _document.getLength());
        }
        catch (BadLocationException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Applies the attributes to the current selection, if there is one,
     * and to the input attributes used for new text.
     *
     * @param editor The editor whose selection is used.
     * @param attribute The attributes to apply.
     * @param replace Whether existing attributes are replaced instead of merged.
     */
    protected void setCharacterAttributes(JEditorPane editor,
            AttributeSet attribute, boolean replace)
    {
        // The kit comes from textPane while the selection comes from editor; every call here
        // passes textPane, so both refer to the same pane.
        HTMLEditorKit editorKit = (HTMLEditorKit) textPane.getEditorKit();
        int selectionStart = editor.getSelectionStart();
        int selectionEnd = editor.getSelectionEnd();
        // Only a non-empty selection is restyled; for example, start 3 and end 8 restyle 5
        // characters starting at offset 3.
        if (selectionStart != selectionEnd)
        {
            _document.setCharacterAttributes(selectionStart, selectionEnd - selectionStart, attribute, replace);
        }
        // The input attributes are always updated, so the next typed text carries the style even
        // when nothing is selected.
        MutableAttributeSet inputAttributes = editorKit.getInputAttributes();
        if (replace)
        {
            // With replace set, every existing input attribute is cleared first so that only the
            // new ones remain.
            inputAttributes.removeAttributes(inputAttributes);
        }
        inputAttributes.addAttributes(attribute);
    }

    public boolean getChanged()
    {
        return _changed;
    }

    public void setChanged(boolean changed)
    {
        _changed = changed;
    }

    /**
     * Any typed character marks the notes as changed; pressed and released events are ignored.
     */
    public void keyTyped(KeyEvent e)
    {
        _changed = true;
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public JPanel getJComponent()
    {
        return _topPanel;
    }

/**
 * Builds a 1x1 grid whose single cell holds a scroll pane around textPane, which fills the cell
 * and grows with the panel.
 */
private void $$$setupUI$$$()
{
    _topPanel = new JPanel();
    _topPanel.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
    final JScrollPane scrollPane1 = new JScrollPane();
    _topPanel.add(scrollPane1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null, 0, false));
    textPane = new JTextPane();
    textPane.setText("Explain your model here");
    scrollPane1.setViewportView(textPane);
}

    public JComponent $$$getRootComponent$$$()
    {
        return _topPanel;
    }
}
