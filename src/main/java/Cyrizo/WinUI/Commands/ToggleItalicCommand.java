/*
 * Toggles italic in the notes view and afterwards puts keyboard focus back on the view.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.WinUI.Notes.INotesUI;

public class ToggleItalicCommand implements ICommand {
    private INotesUI _notesUI;

    public ToggleItalicCommand(INotesUI notesUI) {
        _notesUI = notesUI;
    }

    public void execute() {
        _notesUI.toggleItalic();
        _notesUI.setFocus();
    }
}
