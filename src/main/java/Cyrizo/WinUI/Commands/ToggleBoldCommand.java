/*
 * Toggles bold in the notes view, then gives focus back to the view so editing continues there.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.WinUI.Notes.INotesUI;

public class ToggleBoldCommand implements ICommand {
    private INotesUI _notesUI;

    public ToggleBoldCommand(INotesUI notesUI) {
        _notesUI = notesUI;
    }

    public void execute() {
        _notesUI.toggleBold();
        _notesUI.setFocus();
    }
}
