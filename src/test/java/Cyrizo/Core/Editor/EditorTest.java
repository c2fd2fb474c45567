package Cyrizo.Core.Editor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class EditorTest {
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
		editor.setSelection(new TextSelection(0, 1, 2, 1));
		editor.insert("X");
		editor.insert("Y");
		assertEquals(Arrays.asList("aXYjk"), editor.getLines());
		editor.undo();
		editor.undo();
		assertEquals(Arrays.asList("abc", "defgh", "ijk"), editor.getLines());
	}
}
