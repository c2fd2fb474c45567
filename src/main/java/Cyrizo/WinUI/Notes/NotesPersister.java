/*
 * Saves and restores a notes frame's text as a "Text" string under the header node, after the base
 * persister has done its own save or load. Both directions then clear the frame's changed flag, so
 * saved or loaded content does not count as an edit.
 */
package Cyrizo.WinUI.Notes;

import Cyrizo.Core.PersistableHelper;
import Cyrizo.WinUI.FramePersister;
import Cyrizo.WinUI.InternalFrames.INotesInternalFrame;

import org.w3c.dom.Node;

public class NotesPersister extends FramePersister
{
    PersistableHelper _persistableHelper = new PersistableHelper();
    INotesInternalFrame _notesInternalFrame;
    
    public NotesPersister(INotesInternalFrame notesInternalFrame, String type)
    {
        super(notesInternalFrame, type);
        _notesInternalFrame = notesInternalFrame;
    }

    public void save(Node parentNode)
    {
        super.save(parentNode);
        INotesUI notesUI = _notesInternalFrame.getNotesUI();
        _persistableHelper.saveString(_headerNode, "Text", notesUI.getText());
        _notesInternalFrame.setChanged(false);
    }

    public void load(Node parentNode)
    {
        super.load(parentNode);
        // Without a header node there is nothing to restore, so the editor keeps its current
        // content.
        if (_headerNode == null)
        {
            return;
        }
        String text = _persistableHelper.loadString(_headerNode, "Text");
        INotesUI notesUI = _notesInternalFrame.getNotesUI();
        // The editor is cleared first because setText inserts at the caret instead of replacing
        // the content.
        notesUI.clear();
        notesUI.setText(text);
        _notesInternalFrame.setChanged(false);
    }
}
