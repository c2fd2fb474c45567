/*
 * Inserts a stored text into the editor, passing a caret column along with it.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.WinUI.Editor.IEditorUI;

public class InsertTextCommand implements ICommand {
    private IEditorUI _editorUI;
    private String _text;
    private int _caretColumn;

    public InsertTextCommand(IEditorUI editorUI, String text) {
        // The shorter constructor uses 0 as the caret column.
        this(editorUI, text, 0);
    }

    public InsertTextCommand(IEditorUI editorUI, String text, int caretColumn) {
        _editorUI = editorUI;
        _text = text;
        _caretColumn = caretColumn;
    }

    public void execute() {
        // Each run inserts the same text again.
        _editorUI.insert(_text, _caretColumn);
    }
}
