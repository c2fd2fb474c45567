package Cyrizo.Core.Editor;

import java.util.Vector;

/**
 * Base for undoable commands: execute() records the caret, the selection and its text so a
 * subclass's revert() can restore them.
 */
public class CommandBase implements ICommand {
    protected IEditor _editor;

    protected TextSelection _textSelection;

    protected Vector<String> _selectedText;

    protected int _caretLine;

    protected int _caretColumn;

    public CommandBase(IEditor editor) {
        _editor = editor;
    }

    public void execute() {
        _caretLine = _editor.getCaretLine();
        _caretColumn = _editor.getCaretColumn();
        _textSelection = _editor.getSelection();
        _selectedText = _editor.getSelectedText();
    }

    /**
     * Restores the caret, then the selection; a null selection turns selecting off.
     */
    public void revert() {
        _editor.setCaretLine(_caretLine);
        _editor.setCaretColumn(_caretColumn);
        _editor.setSelection(_textSelection);
    }

}
