/*
 * Replaces the notes view's text with a stored string, then returns keyboard focus to the view.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.WinUI.Notes.INotesUI;

public class AddTextCommand implements ICommand {
    private INotesUI _notesUI;
    private String _text;

    public AddTextCommand(INotesUI notesUI, String text) {
        _notesUI = notesUI;
        _text = text;
    }

    public void execute() {
        _notesUI.setText(_text);
        _notesUI.setFocus();
    }
}
