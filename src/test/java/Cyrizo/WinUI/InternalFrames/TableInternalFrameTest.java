/*
 * Runs a model with y=2*t and $x=-x and checks TableInternalFrame: one row per iteration shown as
 * two-decimal strings, a copy to the system clipboard as tab-separated text with a header, the
 * choice of data set and visible terms in the table band, and the persistence of those choices.
 */
package Cyrizo.WinUI.InternalFrames;

import static org.junit.Assert.*;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import Cyrizo.Core.Model.ModelRunTest;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.Test;
import org.w3c.dom.Document;

public class TableInternalFrameTest {
	/**
	 * Labels of the table task's band titles, loaded once for the class.
	 */
	static final ResourceBundle TABLE = LocaleInformation.instance().getBundle("Cyrizo/WinUI/tableTask");
	IModel _model = ModelFactory.createRungeKutta(new String[] {"y=2*t", "$x=-x"});
	TableInternalFrame _frame = new TableInternalFrame(_model);
	JTable _table = _frame.getTableUI().getTable();

	/**
	 * Gets the component at that index inside the ribbon band with the given title.
	 */
	static Component band(IExtendedRibbonTask task, String title, int index) {
		return task.getBand(title).getRibbonBand().getComponents()[index];
	}

	@Test
	public void oneRowPerIterationAndCopiedAsText() throws Exception {
		_model.getCalculationEngine().set(0, "x", 1);
		ModelRunTest.run(_model, 1);
		// Steps of 0.1 from t = 0 to 1 give 11 rows, iterations 0 to 10.
		assertEquals(11, _table.getRowCount());
		assertEquals("t y x", _table.getColumnName(0) + " " + _table.getColumnName(1) + " " + _table.getColumnName(2));
		// Row 5 is t = 0.5, where y = 2t = 1.00; at row 10, x = e^-1 ≈ 0.3679 is shown as 0.37.
		assertEquals("0.50", _table.getValueAt(5, 0));
		assertEquals("0.37", _table.getValueAt(10, 2));
		assertEquals("1.00", _table.getValueAt(5, 1));

		Component copy = band(_frame.getMainRibbonTask(), TABLE.getString("Clipboard_Band_Title"), 0);
		// The copy button acts on a mouse press, so a press alone is dispatched.
		copy.dispatchEvent(new MouseEvent(copy, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
		String[] lines = ((String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor)).split("\n");
		// A header line plus 11 rows gives 12 lines.
		assertEquals(12, lines.length);
		assertEquals("t\ty\tx", lines[0]);
		assertEquals("1.00\t2.00\t0.37", lines[11]);
	}

	@Test
	public void bandChoicesShowAndAreSavedAndLoaded() {
		// Gives x the value 5 in set 1, the one the combo box below selects, so row 0 of x reads
		// 5.00.
		_model.getCalculationEngine().set(1, "x", 5);
		JPanel band = (JPanel) band(_frame.getMainRibbonTask(), TABLE.getString("Table_Band_Title"), 0);
		((JComboBox<?>) band.getComponent(0)).setSelectedIndex(1);
		JPanel terms = (JPanel) band.getComponent(1);
		assertEquals("y x", ((AbstractButton) terms.getComponent(0)).getText() + " " + ((AbstractButton) terms.getComponent(1)).getText());
		((AbstractButton) terms.getComponent(0)).doClick();
		assertEquals(2, _table.getColumnCount());
		assertEquals("5.00", _table.getValueAt(0, 1));

		XmlUtils xmlUtils = new XmlUtils();
		Document document = xmlUtils.getEmptyDocument();
		_frame.getPersister().save(xmlUtils.createRootNode(document, "Cyrizo"));
		TableInternalFrame loaded = new TableInternalFrame(ModelFactory.createRungeKutta(new String[] {"y=2*t", "$x=-x"}));
		loaded.getPersister().load(document.getFirstChild());
		assertEquals(1, loaded.getTableUI().getSituation());
		assertFalse(loaded.getTableUI().isTermVisible("y"));
		assertEquals("x", loaded.getTableUI().getTable().getColumnName(1));
		// clear brings all three columns back.
		loaded.clear();
		assertEquals(3, loaded.getTableUI().getTable().getColumnCount());
	}
}
