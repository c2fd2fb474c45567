/*
 * Deletes at the caret through the editor, but first records what undo must restore: the selected
 * text, the one character left of the caret, or a line break.
 */
package Cyrizo.Core.Editor;

public class RemoveCommand extends CommandBase {
	private String	_text;
	private boolean _revertEnter;

	public RemoveCommand(IEditor editor) {
		super(editor);
		_revertEnter = false;
	}

	public void execute() {
		super.execute();
		if (_editor.getIsSelecting()) {
			_selectedText = _editor.getSelectedText();
		}
		else {
			// At the very start of the document nothing precedes the caret, so revert inserts an
			// empty string.
			if (_editor.getCaretLine() == 0 && _editor.getCaretColumn() == 0)
				_text = "";
			else if (_editor.getCaretColumn() == 0) {
				// At column 0 of a later line, undo replays an Enter instead of inserting saved
				// text.
				_revertEnter = true;
			} else {
				_text = _editor.getLineText(_editor.getCaretLine());
				// Saves the character just left of the caret; at column 3 this is substring(2, 3).
				_text = _text.substring(_editor.getCaretColumn() - 1, _editor.getCaretColumn());
			}
		}
		_editor.doRemove();
	}

	public void revert() {
		if (_textSelection != null)
			_editor.doInsert(_selectedText);
		else if (!_revertEnter)
			_editor.doInsert(_text);
		else
			_editor.doEnter();
		super.revert();
	}
}
