/*
 * Moves the caret one line up when executed and one line back down when reverted, using the same
 * selection flag both ways.
 */
package Cyrizo.Core.Editor;

public class MoveUpCommand extends CommandBase {
	private boolean	_isSelecting;

	public MoveUpCommand(IEditor editor, boolean isSelecting) {
		super(editor);
		_isSelecting = isSelecting;
	}

	public void execute() {
		super.execute();
		_editor.doMoveUp(_isSelecting);
	}

	public void revert() {
		_editor.doMoveDown(_isSelecting);
		super.revert();
	}
}
