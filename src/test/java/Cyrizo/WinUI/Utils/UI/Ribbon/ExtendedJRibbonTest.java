/*
 * Checks, on the Swing event thread, that an ExtendedJRibbon with two tasks shows only the
 * selected task's band, that clicking the second tab swaps which band is showing, and that
 * pressing a band button runs its command exactly once.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

import static org.junit.Assert.*;

import Cyrizo.WinUI.IRibbonCommandButton;
import Cyrizo.WinUI.Resource.Common.CommonResource;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.jvnet.flamingo.ribbon.JRibbonButton;
import org.junit.Test;

public class ExtendedJRibbonTest {
	/**
	 * Counts runs of button b's command. It is a field because the lambda must increment it, and a
	 * lambda cannot assign a captured local.
	 */
	int _runs;

	@Test
	public void tabShowsItsBandAndButtonRunsCommand() throws Exception {
		// invokeAndWait wraps an assertion error thrown here in an InvocationTargetException, so a
		// failed check still fails the test through the throws clause.
		SwingUtilities.invokeAndWait(() -> {
			ExtendedJRibbon ribbon = new ExtendedJRibbon();
			ExtendedRibbonTask first = new ExtendedRibbonTask("First");
			ExtendedRibbonTask second = new ExtendedRibbonTask("Second");
			IExtendedJRibbonBand firstBand = first.createAndAddBand("A");
			IExtendedJRibbonBand secondBand = second.createAndAddBand("B");
			// Any stray call to the first band's command fails the test.
			firstBand.addJRibbonCommandButton(CommonResource.instance().getCopyImage(), "a", () -> fail());
			IRibbonCommandButton button = secondBand.addJRibbonCommandButton(CommonResource.instance().getCopyImage(), "b", () -> _runs++);
			ribbon.addTask(first);
			JToggleButton secondTab = ribbon.addTask(second);
			JFrame frame = new JFrame();
			frame.add(ribbon.getRibbon());
			frame.pack();
			// The frame must be visible, or isShowing is false for every band whichever tab is
			// selected.
			frame.setVisible(true);
			try {
				assertTrue(firstBand.getRibbonBand().isShowing());
				assertFalse(secondBand.getRibbonBand().isShowing());
				secondTab.doClick();
				assertTrue(secondBand.getRibbonBand().isShowing());
				assertFalse(firstBand.getRibbonBand().isShowing());

				JRibbonButton b = button.getRibbonButton();
				// Only a button-1 press at (5,5) is sent, with no release after it, so the count
				// of 1 requires the command to fire on the press itself.
				b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
				assertEquals(1, _runs);
			} finally {
				// The frame is disposed in finally, so a failed assertion does not leave a window
				// open.
				frame.dispose();
			}
		});
	}
}
