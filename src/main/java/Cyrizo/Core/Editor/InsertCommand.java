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
     * Puts back replaced selected text, then removes one character for each one inserted.
     */
    public void revert() {
        if (_textSelection != null) {
            _editor.doInsert(_selectedText);
        }

        for (int i=0; i < _text.length(); ++i) {
            _editor.doRemove();
        }
        super.execute();
    }

}
