/*
 * Comments out the line the caret is on by prefixing it with a semicolon.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.WinUI.Editor.IEditorUI;

public class SetAsCommentCommand implements ICommand {
    private IEditorUI _editorUI;

    public SetAsCommentCommand(IEditorUI editorUI) {
        _editorUI = editorUI;
    }

    public void execute() {
        int line = _editorUI.getCaretLine();
        String text = _editorUI.getLineText(line);
        // "a b" becomes ";a b" and the caret moves to column 1. A line that already starts with ;
        // is left alone, and so is the caret.
        if (!text.startsWith(";")) {
            _editorUI.setLineText(line, ";" + text);
            _editorUI.setCaretColumn(1);
        }        
    }
}
