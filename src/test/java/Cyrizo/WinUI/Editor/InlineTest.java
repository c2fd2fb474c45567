/*
 * Builds expressions through ExpressionEditor and checks the Inline renderer tree it makes for
 * each line, along with its layout and caret geometry. It also checks that EditorUI can paint and
 * that a read-only editor keeps its text. Positions such as _x, _y, widths and carets are read
 * only after paint(), so every geometry test paints the line first.
 */
package Cyrizo.WinUI.Editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Cyrizo.Core.Editor.TextSelection;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import org.junit.Test;

public class InlineTest {
	/**
	 * Writes an Inline tree as nested simple class names: a leaf is its bare name, and a node with
	 * children is wrapped in parentheses, e.g. a Plus over Variable and Number gives "(Plus
	 * Variable Number)".
	 */
	static String tree(Inline inline) {
		String text = inline.getClass().getSimpleName();
		for (Inline child : inline.getInlines())
			text += " " + tree(child);
		return inline.getInlines().isEmpty() ? text : "(" + text + ")";
	}

	@Test
	public void createGivesOneRendererPerNode() {
		ExpressionEditor editor = new ExpressionEditor();
		editor.insert("$x=-k*x^2/#(2)+e");
		Inline line = editor.getComponent(0);
		assertEquals("(Equal (Differencial Variable) (Plus (Times (UnaryMinus Variable) "
				+ "(Division (Exponent Variable Number) (SquareRoot (Parentheses Number)))) E))", tree(line));

		// Widths are only meaningful after paint has laid out the renderers.
		line.paint();
		// Child 1 of Equal is its right side, the Plus, and child 1 of that Plus is the E
		// renderer.
		Inline e = line.getChild(1).getChild(1);
		assertEquals("e", ((E) e).getSymbolText());
		assertTrue(e.getWidth() > 1);
	}

	@Test
	public void typingOverLinesThenUndoKeepsOneRendererPerLine() {
		ExpressionEditor editor = new ExpressionEditor();
		editor.paste("ab\ncd\nef");
		editor.setSelection(new TextSelection(0, 2, 1, 2));
		editor.insert("X");
		editor.undo();
		assertEquals(3, editor.getComponents().size());
	}

	@Test
	public void selectionOverPiIsPainted() {
		ExpressionEditor editor = new ExpressionEditor();
		editor.insert("pi");
		editor.getComponent(0).setSelection(new TextSelection(0, 2, 0, 0));
		editor.getComponent(0).paint();
	}

	@Test
	public void clickJustRightOfANestedCaretGivesItsColumn() {
		ExpressionEditor editor = new ExpressionEditor();
		editor.insert("x=a+bcd*cos(e)");
		Inline line = editor.getComponent(0);
		line.paint();
		// Column 5 lies inside the symbol bcd, column 9 inside the function name cos.
		for (int column : new int[] {5, 9}) {
			Rectangle caret = line.getCaret(column);
			Ref<Integer> caretLine = new Ref<Integer>(0), caretColumn = new Ref<Integer>(0);
			// Presses one pixel right of the caret's x, halfway down its height, and expects the
			// same column back even where the column falls inside a multi-letter symbol or
			// function name.
			editor.getCaret(new Point(caret.x + 1, caret.y + caret.height / 2), caretLine, caretColumn);
			assertEquals(column, (int) caretColumn.getValue());
		}
	}

	@Test
	public void innerExpressionStartsWhereTheCaretAfterTheOpeningParenthesisIs() {
		ExpressionEditor editor = new ExpressionEditor();
		editor.insert("y=(a+b)");
		Inline line = editor.getComponent(0);
		line.paint();
		Inline parentheses = line.getChild(1);
		// A child's _x is relative to its parent, so the inner expression's x on the line is the
		// sum of both offsets.
		assertEquals(parentheses._x + parentheses.getChild(0)._x, line.getCaret(3).x);
	}

	@Test
	public void caretInADenominatorUnderADifferentialIsAtItsHeight() {
		ExpressionEditor editor = new ExpressionEditor();
		editor.insert("$(a/b)=1");
		Inline line = editor.getComponent(0);
		line.paint();
		// Goes from Equal to Differencial to Parentheses to Division and then takes the second
		// child, the denominator b; column 5 in "$(a/b)=1" is just after b.
		Inline b = line.getChild(0).getChild(0).getChild(0).getChild(1);
		assertEquals(b._y, line.getCaret(5).y);
	}

	@Test
	public void newEditorPaintsBeforeAnyEdit() {
		EditorUI editor = new EditorUI();
		JFrame window = new JFrame();
		window.add(editor);
		window.pack();
		// Paints right after pack, before any line has been set or edited.
		editor.paint(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB).getGraphics());
		window.dispose();
	}

	@Test
	public void readOnlyEditorKeepsItsTextOnMenuCutAndPaste() {
		EditorUI editor = new EditorUI();
		editor.setLines(new Vector<String>(Arrays.asList("ab")));
		// Shift+Left from the end of "ab" selects "b", which the menu's Copy and Paste then use.
		editor.keyPressed(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
		editor.setEditable(false);
		// Cut, Copy, then Paste of the copied "b".
		for (Component item : editor._defaultPopup.getComponents())
			((JMenuItem) item).doClick();
		assertEquals(Arrays.asList("ab"), editor.getLines());
	}
}
