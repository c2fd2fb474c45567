/*
 * Moves the caret one line down when executed and one line back up when reverted, using the same
 * selection flag both ways.
 */
package Cyrizo.Core.Editor;

public class MoveDownCommand extends CommandBase {
	private boolean	_isSelecting;

	public MoveDownCommand(IEditor editor, boolean isSelecting) {
		super(editor);
		_isSelecting = isSelecting;
	}

	public void execute() {
		super.execute();
		_editor.doMoveDown(_isSelecting);
	}

	public void revert() {
		_editor.doMoveUp(_isSelecting);
		super.revert();
	}
}
