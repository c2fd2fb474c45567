package Cyrizo.Core.Editor;

import java.util.Vector;

/**
 * Base for undoable commands: execute() records the caret selection and its text so a subclass's
 * revert() can restore them.
 */
public class CommandBase implements ICommand {
    protected IEditor _editor;

    protected TextSelection _textSelection;

    protected Vector<String> _selectedText;

    public CommandBase(IEditor editor) {
        _editor = editor;
    }

    public void execute() {
        _textSelection = _editor.getSelection();
        _selectedText = _editor.getSelectedText();
    }

    /**
     * Restores only the selection; a null selection turns selecting off and leaves the caret
     * where it is.
     */
    public void revert() {
        _editor.setSelection(_textSelection);
    }

}
