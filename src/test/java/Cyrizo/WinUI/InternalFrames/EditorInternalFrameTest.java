package Cyrizo.WinUI.InternalFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Cyrizo.Core.Model.IModelDefinition;
import Cyrizo.Core.Model.Model;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.WinUI.Commands.InterpretCommand;
import Cyrizo.WinUI.Editor.EditorUI;
import Cyrizo.WinUI.LocaleInformation;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;

import org.junit.Test;
import org.w3c.dom.Document;

public class EditorInternalFrameTest {
	static void type(EditorUI editor, String text) {
		for (char c : text.toCharArray())
			editor.keyPressed(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0,
					c == '\n' ? KeyEvent.VK_ENTER : KeyEvent.getExtendedKeyCodeForChar(c), c));
	}

	@Test
	public void typedModelIsInterpretedIntoTermsAndParameters() {
		Model model = new Model("Model");
		EditorInternalFrame frame = new EditorInternalFrame(model);
		EditorUI editor = (EditorUI) frame.getEditorUI();
		type(editor, "$x=-k*x");
		// Ctrl+A is no character to insert.
		editor.keyPressed(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_A, '\u0001'));
		type(editor, "\ny=2*x");
		new InterpretCommand(editor).execute();

		assertEquals(Arrays.asList("$x=-k*x", "y=2*x"), editor.getLines());
		IModelDefinition definition = model.getModelDefinition();
		assertEquals(Arrays.asList("k"), definition.getParameterTerms());
		assertEquals(Arrays.asList("x"), definition.getInitialConditionTerms());
	}

	@Test
	public void clearingForANewDocumentWhileASecondLineIsSelectedEmptiesTheModel() {
		EditorInternalFrame frame = new EditorInternalFrame(new Model("Model"));
		EditorUI editor = (EditorUI) frame.getEditorUI();
		type(editor, "x=1\ny=2");
		editor.keyPressed(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
		frame.clear();
		assertEquals(Arrays.asList(""), editor.getLines());
	}

	@Test
	public void insertButtonsPutTheirTextAtTheCaret() {
		EditorInternalFrame frame = new EditorInternalFrame(new Model("Model"));
		EditorUI editor = (EditorUI) frame.getEditorUI();
		ResourceBundle bundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/modelTask");
		type(editor, "x=2*");
		press(frame, bundle.getString("PI_Button_Label"));
		assertEquals("x=2*pi", editor.getLineText(0));
		assertEquals(6, editor.getCaretColumn());

		// The condition leaves the caret after "{", where its value goes.
		press(frame, bundle.getString("Condition_Button_Label"));
		assertEquals("x=2*pi{,<:", editor.getLineText(0));
		assertEquals(7, editor.getCaretColumn());
	}

	static void press(EditorInternalFrame frame, String label) {
		String band = LocaleInformation.instance().getBundle("Cyrizo/WinUI/modelTask").getString("Elements_Band_Title");
		for (Component c : frame.getMainRibbonTask().getBand(band).getRibbonBand().getComponents())
			if (label.equals(((AbstractButton) c).getText()))
				c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
	}

	@Test
	public void persisterSavesAndLoadsTheText() {
		EditorInternalFrame frame = new EditorInternalFrame(new Model("Model"));
		type((EditorUI) frame.getEditorUI(), "$x=-k*x\ny=2*x");
		XmlUtils xmlUtils = new XmlUtils();
		Document document = xmlUtils.getEmptyDocument();
		xmlUtils.createRootNode(document, "Cyrizo");
		frame.getPersister().save(document.getFirstChild());

		Model model = new Model("Model");
		EditorInternalFrame loaded = new EditorInternalFrame(model);
		loaded.getPersister().load(document.getFirstChild());
		assertEquals(frame.getEditorUI().getLines(), loaded.getEditorUI().getLines());
		assertEquals(Arrays.asList("k"), model.getModelDefinition().getParameterTerms());
		assertFalse(loaded.getChanged());
	}
}
