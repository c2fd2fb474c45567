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
     * Reverts by putting back any replaced selected text, then one remove that joins the split
     * line.
     */
    public void revert() {
        if (_textSelection != null) {
            _editor.doInsert(_selectedText);
        }

        _editor.doRemove();
        // Records the state again after reverting, so a later redo starts from it.
        super.execute();
    }

}
