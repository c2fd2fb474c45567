/*
 * Tests a chart frame over a model with y=2t and x'=-x. It covers plotting a chosen term from held
 * run data, panning by drag, zooming by wheel, and saving and loading chart settings. JUnit builds
 * a new test object for each method, so every test gets fresh fields.
 */
package Cyrizo.WinUI.Chart;

import static org.junit.Assert.*;

import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import Cyrizo.Core.Model.ModelRunTest;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.WinUI.InternalFrames.Chart2InternalFrame;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;
import Cyrizo.WinUI.Utils.UI.ScreenImage;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.junit.Test;
import org.w3c.dom.Document;

public class ChartControlTest {
	/**
	 * Shared model text, so the loading test can build an identical model for the new frame.
	 */
	static final String[] TEXT = {"y=2*t", "$x=-x"};
	IModel _model = ModelFactory.createRungeKutta(TEXT);
	Chart2InternalFrame _frame = new Chart2InternalFrame(_model);
	/**
	 * The chart control under test is taken from the frame, so the frame's ribbon drives it.
	 */
	ChartControl _control = _frame.getChartControl();

	/**
	 * True if the colour lies within a pixel of (x, y).
	 */
	static boolean near(BufferedImage image, int x, int y, Color color) {
		// Checks the 3 by 3 block around (x, y), so a curve drawn one pixel off still counts. x
		// and y must be at least one pixel inside the image, or getRGB throws.
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				if (image.getRGB(x + dx, y + dy) == color.getRGB())
					return true;
		return false;
	}

	@Test
	public void runIsHeldAndPlotted() {
		String title = LocaleInformation.instance().getBundle("Cyrizo/WinUI/graphTask").getString("Chart_Band_Title");
		// Reaches the chart band by component index: first the band's first child panel, then that
		// panel's first panel, whose sixth component is taken as the vertical term's combo box.
		// Choosing y there must set vertical 0.
		JPanel band = (JPanel) _frame.getMainRibbonTask().getBand(title).getRibbonBand().getComponents()[0];
		((JComboBox<?>) ((JPanel) band.getComponent(0)).getComponent(5)).setSelectedItem("y");
		assertEquals("y", _control.getVertical(0).getName());
		ModelRunTest.run(_model, 1);

		ICalculationEngine engine = _model.getCalculationEngine();
		LinkedList<Double> data = _control._chartData.getData("y");
		// Ten steps to t=1 plus the start row give 11 values, each equal to the engine's history
		// at that index.
		assertEquals(11, data.size());
		for (int i = 0; i < 11; i++)
			assertEquals(engine.get(0, "y", i), data.get(i), 0);

		// Autoscale pads 0..1 and 0..2 by a third, so (0.5, 1) lies at the centre.
		_control.setSize(300, 300);
		// In the padded view, x spans -1/3 to 4/3 and y spans -2/3 to 8/3 over 300 pixels. Pixel
		// row 60 maps to y=2, above the curve's y=1 at t=0.5, so it must not be red.
		BufferedImage image = ScreenImage.createImage(_control, null);
		assertTrue(near(image, 150, 150, CyrizoColorPallete.RED));
		assertFalse(near(image, 150, 60, CyrizoColorPallete.RED));
	}

	@Test
	public void dragMovesAndWheelZoomsTheGraph() {
		_control.getVertical(0).setName("y");
		ModelRunTest.run(_model, 1);
		// Renders once before the mouse events, so the drag acts on the autoscaled 300 by 300
		// view.
		_control.setSize(300, 300);
		// The line runs from (60, 240) to (240, 60); the drag carries it 40 right and 30 down.
		ScreenImage.createImage(_control, null);
		_control.dispatchEvent(new MouseEvent(_control, MouseEvent.MOUSE_PRESSED, 0, 0, 150, 150, 1, false));
		_control.dispatchEvent(new MouseEvent(_control, MouseEvent.MOUSE_DRAGGED, 0, 0, 190, 180, 1, false));
		BufferedImage image = ScreenImage.createImage(_control, null);
		// Dragging must switch autoscale off. The start (60,240) shifted by (40,30) lands at
		// (100,270), and the old start must be blank.
		assertFalse(_control.getMustAutoScale());
		assertTrue(near(image, 100, 270, CyrizoColorPallete.RED) && !near(image, 60, 240, CyrizoColorPallete.RED));

		// Zooming in about (190, 180) stretches the line's end from (100, 270) to (78, 292).
		_control.dispatchEvent(new MouseWheelEvent(_control, MouseEvent.MOUSE_WHEEL, 0, 0, 190, 180, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
		// The end at (100,270) lies 90 left and 90 below (190,180); moving it to (78,292) scales
		// that offset by about 1.24. The check at (80,290) finds the stretched line within a
		// pixel.
		assertTrue(near(ScreenImage.createImage(_control, null), 80, 290, CyrizoColorPallete.RED));
	}

	@Test
	public void persisterSavesAndLoadsTheChoices() {
		// Sets each option the test reads back after loading.
		_control.setMustAutoScale(false);
		_control.setHasEqualScales(true);
		_control.setShowPoints(true);
		_control.setShowProjectionLines(true);
		_control.setShowTangentLines(true);
		_control.setStrokeWidth(3);
		_control.setMinimumY(-5);
		_control.getVertical(1).setName("x");
		_control.setVerticalSituation(1, 2);
		_control.setVerticalColor(1, Color.MAGENTA);
		_control.getHorizontal().setName("y");

		XmlUtils xmlUtils = new XmlUtils();
		Document document = xmlUtils.getEmptyDocument();
		_frame.getPersister().save(xmlUtils.createRootNode(document, "Cyrizo"));
		// Loads into a new frame over a separately built model of the same text, so names like x
		// and y resolve.
		Chart2InternalFrame loadedFrame = new Chart2InternalFrame(ModelFactory.createRungeKutta(TEXT));
		loadedFrame.getPersister().load(document.getFirstChild());
		ChartControl loaded = loadedFrame.getChartControl();

		assertFalse(loaded.getMustAutoScale());
		assertTrue(loaded.getHasEqualScales() && loaded.getShowPoints() && loaded.getShowProjectionLines() && loaded.getShowTangentLines());
		assertEquals(3, loaded.getStrokeWidth());
		assertEquals(-5, loaded.getMinimumY(), 0);
		assertEquals("y", loaded.getHorizontal().getName());
		assertEquals("x", loaded.getVertical(1).getName());
		assertEquals(2, loaded.getVerticalSituation(1));
		assertEquals(Color.MAGENTA, loaded.getVerticalColor(1));
		// Vertical 0 was never given a term in this test, so after loading it must still hold
		// none.
		assertFalse(loaded.getVertical(0).isTerm());
	}
}
