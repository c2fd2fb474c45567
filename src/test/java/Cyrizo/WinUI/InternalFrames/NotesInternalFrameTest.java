/*
 * Checks that the notes text of a NotesInternalFrame survives a save and load through its
 * persister under an XML root, and that Ctrl+B bolds a selection in the JTextPane inside its notes
 * UI.
 */
package Cyrizo.WinUI.InternalFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Cyrizo.Core.Model.Model;
import Cyrizo.Core.Model.XmlUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.Test;
import org.w3c.dom.Document;

public class NotesInternalFrameTest {
	@Test
	public void persisterSavesAndLoadsTheText() {
		NotesInternalFrame frame = new NotesInternalFrame(new Model("Model"));
		// Cleared first so the saved text is only what setText puts there.
		frame.getNotesUI().clear();
		frame.getNotesUI().setText("<b>Falling</b> body");
		XmlUtils xmlUtils = new XmlUtils();
		Document document = xmlUtils.getEmptyDocument();
		xmlUtils.createRootNode(document, "Cyrizo");
		frame.getPersister().save(document.getFirstChild());

		NotesInternalFrame loaded = new NotesInternalFrame(new Model("Model"));
		loaded.getPersister().load(document.getFirstChild());
		// getText returns the text with its markup, so equal strings mean the formatting was
		// restored too.
		assertEquals(frame.getNotesUI().getText(), loaded.getNotesUI().getText());
		assertTrue(loaded.getNotesUI().getText().contains("<b>Falling</b>"));
	}

	@Test
	public void ctrlBMakesTheSelectedTextBold() {
		NotesInternalFrame frame = new NotesInternalFrame(new Model("Model"));
		JTextPane pane = find((Container) frame.getNotesUI());
		pane.select(1, 8);
		KeyStroke ctrlB = KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK);
		// Runs the action that the pane's input map binds to Ctrl+B directly, without sending a
		// key event.
		pane.getActionMap().get(pane.getInputMap().get(ctrlB)).actionPerformed(new ActionEvent(pane, 0, ""));

		StyledDocument document = pane.getStyledDocument();
		// Offset 3 lies inside the selected range 1 to 8.
		assertTrue(StyleConstants.isBold(document.getCharacterElement(3).getAttributes()));
	}

	static JTextPane find(Container container) {
		for (Component c : container.getComponents()) {
			// Depth-first search that returns the first JTextPane in component order, or null if
			// there is none.
			JTextPane pane = c instanceof JTextPane ? (JTextPane) c : c instanceof Container ? find((Container) c) : null;
			if (pane != null)
				return pane;
		}
		return null;
	}
}
