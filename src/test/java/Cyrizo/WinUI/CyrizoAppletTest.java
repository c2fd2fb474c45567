/*
 * Starts the applet through a host, types an equation into its editor as key presses, interprets
 * it and runs it, then reads the values table.
 */
package Cyrizo.WinUI;

import static org.junit.Assert.*;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelRunTest;
import Cyrizo.Examples.AppletHost;
import Cyrizo.WinUI.Commands.InterpretCommand;
import Cyrizo.WinUI.Editor.EditorUI;

import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CyrizoAppletTest {
	@Test
	public void typedModelPlaysInTheAppletsPanel() throws Exception {
		CyrizoApplet applet = new CyrizoApplet();
		AppletHost.start(applet);
		ICyrizoMainPanel panel = applet._cyrizoMainPanel;
		// The content pane's first child must be the main panel's component.
		assertSame(panel.getComponentRepresentation(), applet.getContentPane().getComponent(0));
		SwingUtilities.invokeAndWait(() -> {
			EditorUI editor = (EditorUI) panel.getEditor().getEditorUI();
			// Each character is sent as a KEY_PRESSED event carrying its extended key code and the
			// character itself.
			for (char c : "$x=-k*x".toCharArray())
				editor.keyPressed(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
			new InterpretCommand(editor).execute();
			IModel model = panel.getModel();
			model.getCalculationEngine().set(0, "k", 1);
			model.getCalculationEngine().set(0, "x", 1);
			ModelRunTest.run(model, 1);
			JTable table = panel.getTable().getTableUI().getTable();
			assertEquals(11, table.getRowCount());
			// Ten steps to t=1 plus the start give 11 rows. Row 10 shows t=1.00 and x=e^-1≈0.37,
			// at two decimal places.
			assertEquals("1.00 0.37", table.getValueAt(10, 0) + " " + table.getValueAt(10, 1));
		});
	}
}
