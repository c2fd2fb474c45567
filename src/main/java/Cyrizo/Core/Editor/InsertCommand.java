package Cyrizo.Core.Editor;

/**
 * Class that implements the insert command for the undo system.
 */
public class InsertCommand extends CommandBase {
    private String _text;

    /**
     * The text is kept so revert knows how many characters to remove.
     */
    public InsertCommand(IEditor editor, String text) {
        super(editor);
        _text = text;
    }

    public void execute() {
        super.execute();
        _editor.doInsert(_text);
    }

    /**
     * Removes one character for each one inserted, then puts back replaced selected text.
     */
    public void revert() {
        for (int i=0; i < _text.length(); ++i) {
            _editor.doRemove();
        }

        if (_textSelection != null) {
            _editor.doInsert(_selectedText);
        }
        super.revert();
    }

}
