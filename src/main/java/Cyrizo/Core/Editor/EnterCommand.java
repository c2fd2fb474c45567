package Cyrizo.Core.Editor;

/**
 * Class that implements the enter command for the undo system.
 */
public class EnterCommand extends CommandBase {
    /**
     * Unused here.
     */
    private String _text;

    public EnterCommand(IEditor editor) {
        super(editor);
    }

    /**
     * Records the selection first, so revert can put back the text a selection replaced.
     */
    public void execute() {
        super.execute();
        _editor.doEnter();
    }

    /**
     * Reverts by one remove that joins the split line, then putting back any replaced selected
     * text.
     */
    public void revert() {
        _editor.doRemove();

        if (_textSelection != null) {
            _editor.doInsert(_selectedText);
        }
        // Restores the caret and the selection, so a later redo replaces it again.
        super.revert();
    }

}
