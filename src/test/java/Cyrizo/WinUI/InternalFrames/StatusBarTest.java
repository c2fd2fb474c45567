/*
 * Builds a full CyrizoMainFrame whose five internal frames share one model and shows it. It then
 * clicks StatusBar's private buttons, read by reflection: minimize all, the ribbon toggle twice,
 * and the cases toggle, checking icons, ribbon visibility, icon placement and the model's cases
 * flag after each.
 */
package Cyrizo.WinUI.InternalFrames;

import static org.junit.Assert.*;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.Model;
import Cyrizo.WinUI.CyrizoMainFrame;
import Cyrizo.WinUI.ICyrizoMainPanel;

import java.awt.Component;
import java.awt.Robot;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;

import org.junit.Test;

public class StatusBarTest {

	/**
	 * Reads a private StatusBar field by name; renaming the field makes getDeclaredField throw
	 * NoSuchFieldException.
	 */
	static AbstractButton button(StatusBar statusBar, String name) throws Exception {
		Field field = StatusBar.class.getDeclaredField(name);
		field.setAccessible(true);
		return (AbstractButton) field.get(statusBar);
	}

	@Test
	public void minimiseAllRibbonAndCasesButtons() throws Exception {
		IModel model = new Model("Model");
		StatusBar statusBar = new StatusBar(model);
		CyrizoMainFrame frame = new CyrizoMainFrame(model, statusBar, new AnimatorInternalFrame(model),
				new Chart2InternalFrame(model), new TableInternalFrame(model), new EditorInternalFrame(model),
				new NotesInternalFrame(model));
		ICyrizoMainPanel panel = frame.getCyrizoMainPanel();
		// The frame must be showing for internal frames to be iconified and their icons laid out.
		frame.setVisible(true);

		button(statusBar, "_minimizeAllOpenWindows").doClick();
		for (ICyrizoWindow window : panel.getAllInternalFrames())
			if (window instanceof ICyrizoInternalFrame)
				assertTrue(window.getTitle(), ((ICyrizoInternalFrame) window).isIcon());
		// waitForIdle blocks until the event queue is drained, so the layout triggered by each
		// toggle has finished before the checks.
		Robot robot = new Robot();
		button(statusBar, "_ribbonToggleButton").doClick();
		assertFalse(panel.getRibbon().isVisible());
		robot.waitForIdle();
		button(statusBar, "_ribbonToggleButton").doClick();
		assertTrue(panel.getRibbon().isVisible());
		robot.waitForIdle();
		for (ICyrizoWindow window : panel.getAllInternalFrames())
			if (window instanceof ICyrizoInternalFrame) {
				Component icon = ((JInternalFrame) window.getComponentRepresentation()).getDesktopIcon();
				// After the ribbon is hidden and shown again, each desktop icon must sit flush
				// with the bottom of its parent.
				assertEquals(window.getTitle(), icon.getParent().getHeight(), icon.getY() + icon.getHeight());
			}
		button(statusBar, "_casesToggleButton").doClick();
		// A single click turns cases off.
		assertFalse(model.getAreCasesEnabled());
		frame.dispose();
	}
}
