/*
 * Moves the caret one step left when executed and one step back right when reverted, using the
 * same selection flag both ways.
 */
package Cyrizo.Core.Editor;

public class MoveLeftCommand extends CommandBase {
	private boolean	_isSelecting;

	public MoveLeftCommand(IEditor editor, boolean isSelecting) {
		super(editor);
		_isSelecting = isSelecting;
	}

	public void execute() {
		super.execute();
		_editor.doMoveLeft(_isSelecting);
	}

	public void revert() {
		_editor.doMoveRight(_isSelecting);
		super.revert();
	}
}
