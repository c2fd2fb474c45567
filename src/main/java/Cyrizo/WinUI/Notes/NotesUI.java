/*
 * Swing panel that hosts a NotesPanel and forwards each INotesUI call to it unchanged. The editor,
 * its content and its changed flag therefore live only in the NotesPanel, and this class holds no
 * state of its own.
 */
package Cyrizo.WinUI.Notes;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class NotesUI extends JPanel implements INotesUI
{
    private NotesPanel _notesPanel;
    
    public NotesUI()
    {
        super();
        setOpaque(true);
        // A 1x1 grid makes the single child fill the whole panel.
        setLayout(new GridLayout(1, 1));
        _notesPanel = new NotesPanel();
        add(_notesPanel.getJComponent());
    }

    public String getText()
    {
        return _notesPanel.getText();
    }

    public void toggleUnderline()
    {
        _notesPanel.toggleUnderline();
    }

    public void toggleBold()
    {
        _notesPanel.toggleBold();
    }

    public void toggleItalic()
    {
        _notesPanel.toggleItalic();
    }

    public void setText(String text)
    {
        _notesPanel.setText(text);
    }
    
    public void setFocus()
    {
        _notesPanel.setFocus();
    }
    
    public void clear()
    {
        _notesPanel.clear();
    }
    
    public boolean getChanged()
    {
        return _notesPanel.getChanged();
    }

    public void setChanged(boolean changed)
    {
        _notesPanel.setChanged(changed);
    }
}
