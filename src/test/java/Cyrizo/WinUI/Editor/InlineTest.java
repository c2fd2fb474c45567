package Cyrizo.WinUI.Editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Cyrizo.Core.Editor.TextSelection;
import org.junit.Test;

public class InlineTest {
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

		line.paint();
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
}
