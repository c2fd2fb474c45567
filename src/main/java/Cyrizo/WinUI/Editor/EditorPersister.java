/*
 * Persists an editor frame's text inside the frame's XML header node. Saving lets the base
 * persister write its part, then adds one "Line" child holding a "Text" string for each editor
 * line. Loading reads every header child back as one line in order, hands the list to the editor,
 * interprets it and marks the frame unchanged.
 */
package Cyrizo.WinUI.Editor;

import Cyrizo.Core.PersistableHelper;
import Cyrizo.WinUI.FramePersister;
import Cyrizo.WinUI.InternalFrames.IEditorInternalFrame;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EditorPersister extends FramePersister
{
    IEditorInternalFrame _editorInternalFrame;
    PersistableHelper _persistableHelper = new PersistableHelper();

    public EditorPersister(IEditorInternalFrame editorInternalFrame, String type)
    {
        super(editorInternalFrame, type);
        _editorInternalFrame = editorInternalFrame;
    }

    @Override
    public void save(Node parentNode)
    {
        super.save(parentNode);

        IEditorUI editorUI = _editorInternalFrame.getEditorUI();

         // The changed flag is cleared before the lines are written.
         _editorInternalFrame.setChanged(false);

        Vector<String> lines = editorUI.getLines();
        Node lineNode;

        for (String line : lines)
        {
            lineNode = _persistableHelper.saveHeader(_headerNode, "Line");
            _persistableHelper.saveString(lineNode, "Text", line);
        }
}

    @Override
    public void load(Node parentNode)
    {
        int i;

        super.load(parentNode);
        // With no header node, load returns and the editor's current text is kept.
        if (_headerNode == null)
            return;

        IEditorUI editorUI = _editorInternalFrame.getEditorUI();

        NodeList lines = _persistableHelper.loadChildren(_headerNode);

        Node lineNode;
        String line;
        Vector<String> lineTexts = new Vector<String>();

        // Every child of the header is read as a line, in document order.
        for(i = 0;i<lines.getLength();i++)
        {
            lineNode = lines.item(i);
            line = _persistableHelper.loadString(lineNode, "Text");
            lineTexts.add(line);
        }

        editorUI.setLines(lineTexts);
        editorUI.interpret();
        // Clearing the flag last means the freshly loaded text counts as unchanged, whatever
        // setLines and interpret did to the flag.
        _editorInternalFrame.setChanged(false);
    }
}
