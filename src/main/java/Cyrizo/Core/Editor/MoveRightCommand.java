/*
 * Moves the caret one step right when executed and one step back left when reverted, using the
 * same selection flag both ways.
 */
package Cyrizo.Core.Editor;

public class MoveRightCommand extends CommandBase {
	private boolean	_isSelecting;

	public MoveRightCommand(IEditor editor, boolean isSelecting) {
		super(editor);
		_isSelecting = isSelecting;
	}

	public void execute() {
		super.execute();
		_editor.doMoveRight(_isSelecting);
	}

	public void revert() {
		_editor.doMoveLeft(_isSelecting);
		super.revert();
	}
}
