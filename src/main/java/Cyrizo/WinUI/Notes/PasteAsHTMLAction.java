/*
 * Swing action that pastes the system clipboard's plain-text content into a text pane, inserting
 * it as HTML markup at the caret.
 */
package Cyrizo.WinUI.Notes;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class PasteAsHTMLAction extends AbstractAction
{
    private HTMLEditorKit _editorKit;
    private HTMLDocument _document;
    private JTextPane _textPane;

    public PasteAsHTMLAction(JTextPane textPane)
    {
        _textPane = textPane;
        // The kit and document are captured here, so the pane must already use an HTMLEditorKit;
        // NotesPanel builds this action after switching kits.
        _editorKit = (HTMLEditorKit) _textPane.getEditorKit();
        _document = (HTMLDocument) _textPane.getStyledDocument();
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        try
        {
            Transferable transferable = clipboard.getContents(null);
            // The clipboard text is parsed as markup, so copied "<b>hi</b>" appears as bold hi
            // instead of literal tags. Content without a string flavor raises
            // UnsupportedFlavorException, which is printed, and nothing is inserted.
            String data = (String) transferable.getTransferData(DataFlavor.stringFlavor);
            _editorKit.insertHTML(_document, _textPane.getCaretPosition(), data, 0, 0, null);
        }
        catch (BadLocationException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedFlavorException e)
        {
            e.printStackTrace();
        }
    }
}
