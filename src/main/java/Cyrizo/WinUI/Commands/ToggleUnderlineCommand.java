/*
 * Toggles underlining in the notes view, then returns focus to the view so the user can keep
 * typing.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.WinUI.Notes.INotesUI;

public class ToggleUnderlineCommand implements ICommand {
    private INotesUI _notesUI;

    public ToggleUnderlineCommand(INotesUI notesUI) {
        _notesUI = notesUI;
    }

    public void execute() {
        _notesUI.toggleUnderline();
        _notesUI.setFocus();
    }
}
