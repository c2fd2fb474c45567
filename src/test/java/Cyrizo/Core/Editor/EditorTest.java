/*
 * Exercises the text editor through its public calls: each test pastes joined lines, sets a
 * selection or moves the caret, edits, then compares getLines() or walks through undo and redo.
 */
package Cyrizo.Core.Editor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

public class EditorTest {
	/**
	 * Builds the starting text with one paste of the lines joined by newlines, so the fixture text
	 * goes through the same paste path the tests later use.
	 */
	private Editor editor(String... lines) {
		Editor editor = new Editor();
		editor.paste(String.join("\n", lines));
		return editor;
	}

	@Test
	public void deleteSelectionFromColumnZeroKeepsLines() {
		Editor editor = editor("abc", "defgh", "ijk");
		editor.setSelection(new TextSelection(1, 0, 1, 3));
		editor.backspace();
		assertEquals(Arrays.asList("abc", "gh", "ijk"), editor.getLines());
	}

	@Test
	public void typeOverMultiLineSelectionThenUndo() {
		Editor editor = editor("abc", "defgh", "ijk");
		// The selection spans "bc", the whole middle line and "i", so "aXYjk" is "a" plus the
		// typed "XY" plus "jk"; two undos must bring back all three lines.
		editor.setSelection(new TextSelection(0, 1, 2, 1));
		editor.insert("X");
		editor.insert("Y");
		assertEquals(Arrays.asList("aXYjk"), editor.getLines());
		editor.undo();
		editor.undo();
		assertEquals(Arrays.asList("abc", "defgh", "ijk"), editor.getLines());
	}

	@Test
	public void enterOverSelectionReplacesItAndUndoRedoFollow() {
		Editor editor = editor("abcde");
		// The selection is given end first, column 4 back to column 2, so enter must still replace
		// "cd" and split there, giving "ab" and "e".
		editor.setSelection(new TextSelection(0, 4, 0, 2));
		editor.enter();
		assertEquals(Arrays.asList("ab", "e"), editor.getLines());
		editor.undo();
		assertEquals(Arrays.asList("abcde"), editor.getLines());
		editor.redo();
		assertEquals(Arrays.asList("ab", "e"), editor.getLines());
	}

	@Test
	public void redoAfterUndoOfSelectionRemoveRemovesTheSelectionAgain() {
		Editor editor = editor("abcd");
		// With the same backward selection, redo must remove the whole "cd" again, not a single
		// character.
		editor.setSelection(new TextSelection(0, 4, 0, 2));
		editor.backspace();
		editor.undo();
		assertEquals(Arrays.asList("abcd"), editor.getLines());
		editor.redo();
		assertEquals(Arrays.asList("ab"), editor.getLines());
	}

	@Test
	public void copiedSelectionEndingAtColumnZeroPastesWithItsLineBreak() {
		Editor editor = editor("abc", "de");
		// The copied text ends at column 0 of the next line, so it carries the line break; the
		// paste result shows it inserting a new line rather than joining text.
		editor.setSelection(new TextSelection(0, 1, 1, 0));
		String text = editor.copy();
		editor.setSelection(null);
		editor.paste(text);
		assertEquals(Arrays.asList("abc", "bc", "de"), editor.getLines());
	}

	@Test
	public void insertedLinesAreUndone() {
		Editor editor = editor("ab");
		// Inserting a vector of lines must be one undoable step.
		editor.insert(new Vector<String>(Arrays.asList("X")));
		editor.undo();
		assertEquals(Arrays.asList("ab"), editor.getLines());
	}

	@Test
	public void undoOfSelectingMoveThenOfTypingRemovesTheTypedCharacter() {
		Editor editor = new Editor();
		// Typing builds "ab"; the first undo takes back the selecting move and the second removes
		// the typed "b", leaving "a".
		editor.insert("a");
		editor.insert("b");
		editor.moveLeft(true);
		editor.undo();
		editor.undo();
		assertEquals(Arrays.asList("a"), editor.getLines());
	}

	@Test
	public void undoOfAMoveUpOntoAShorterLinePutsTheCaretBack() {
		// Moving up from the end of "abc" onto the shorter "x" changes the caret column; after
		// that move is undone, the second undo must act from the caret's earlier place, so only
		// the second line's text is removed.
		Editor editor = editor("x", "abc");
		editor.moveUp(false);
		editor.undo();
		editor.undo();
		assertEquals(Arrays.asList("x", ""), editor.getLines());
	}
}
