/*
 * Drives an AnimatorInternalFrame on a one-equation Runge-Kutta model with synthetic ribbon clicks
 * and button-1 mouse events sent straight to its 600x400 animation panel. place arms an add-object
 * button and clicks the canvas, drag sends a press, a drag and a release, and save writes the
 * frame's persister under a new "Cyrizo" XML root. JUnit builds new instance fields for every
 * test, so each test starts with its own model, frame and panel. The tests cover placement,
 * selection, handle geometry, bound terms following the run, deletion, persistence round trips,
 * attachment rules and history.
 */
package Cyrizo.WinUI.InternalFrames;

import static org.junit.Assert.*;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import Cyrizo.Core.Model.ModelRunTest;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.WinUI.Animator.AnimationObject.Image;
import Cyrizo.WinUI.Animator.AnimationObject.LevelIndicator;
import Cyrizo.WinUI.Animator.AnimationObject.Measurers.CoordinateMeasurer;
import Cyrizo.WinUI.Animator.Core.AnimationPanel;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.Core.PaintableContainerHistory;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.ComponentListenerAdapter;
import Cyrizo.WinUI.Animator.Exceptions.ComponentCyclicAttachException;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ClipboardBand;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.Math.ExtendedBigDecimal;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;

import org.junit.Test;
import org.w3c.dom.Document;

public class AnimatorInternalFrameTest {
	/**
	 * Resource keys of the add-objects button labels, turned into displayed text through the
	 * bundle in place.
	 */
	static final String BAR = "Level_Indicator_Button_Label", IMAGE = "Image_Button_Label", MEASURER = "Measure_Coordinates_Button_Label";
	IModel _model = ModelFactory.createRungeKutta(new String[] {"$x=-x"});
	AnimatorInternalFrame _frame = new AnimatorInternalFrame(_model);
	AnimationPanel _panel = _frame.getAnimationPanel();
	/**
	 * The second ribbon task; the tests expect it to show two bands for a selected object and none
	 * when nothing is selected.
	 */
	IExtendedRibbonTask _animateTask = _frame.getRibbonTasks()[1];
	XmlUtils _xmlUtils = new XmlUtils();

	{
		// The instance initializer runs after the field initializers, so the panel has its size
		// before any event is dispatched and hit tests depend on it.
		_panel.setSize(600, 400);
	}

	/**
	 * Arms the add-objects button with that label and presses the canvas at (x, y).
	 */
	RibbonBandObject place(String labelKey, int x, int y) {
		// Button text is locale-dependent, so it is compared with the bundle string, and both
		// bands are searched because measurers sit in a band of their own.
		ResourceBundle bundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/addObjectsTask");
		for (String band : new String[] {"Animation_Objects_Band_Title", "Measurements_Band_Title"})
			for (Component button : _frame.getMainRibbonTask().getBand(bundle.getString(band)).getRibbonBand().getComponents())
				if (((AbstractButton) button).getText().equals(bundle.getString(labelKey)))
					((AbstractButton) button).doClick();
		// A press and release at one point drops the armed object there; the test after this
		// expects its graphics location to equal that point.
		drag(x, y, x, y);
		// The newest object is the last element of the panel's list.
		return (RibbonBandObject) _panel.getAnimationObjects().lastElement();
	}

	void drag(int x, int y, int toX, int toY) {
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
		mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
	}

	void mouse(int id, int x, int y) {
		// Every event claims button 1 down and a click count of 1, and it reaches the panel
		// through dispatchEvent rather than the event queue.
		_panel.dispatchEvent(new MouseEvent(_panel, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	Document save(AnimatorInternalFrame frame) {
		Document document = _xmlUtils.getEmptyDocument();
		frame.getPersister().save(_xmlUtils.createRootNode(document, "Cyrizo"));
		return document;
	}

	@Test
	public void addingEachKindSelectsItAndFillsTheAnimateTask() {
		String[] labels = {BAR, IMAGE, MEASURER};
		Class<?>[] kinds = {LevelIndicator.class, Image.class, CoordinateMeasurer.class};
		// The x positions 100, 250 and 400 keep the three objects apart so no press lands on an
		// earlier one.
		for (int i = 0; i < 3; i++) {
			RibbonBandObject object = place(labels[i], 100 + 150 * i, 200);
			assertEquals(kinds[i], object.getClass());
			assertEquals(new Point(100 + 150 * i, 200), object.getGraphicsLocation());
			assertSame(object, _panel.getSelectionManager().getSelectedComponent());
			// its values band and the Delete band
			assertEquals(2, _animateTask.getRibbonTask().getBandCount());
		}
		assertEquals(3, _panel.getAnimationObjects().size());
	}

	@Test
	public void pressingAMeasurerThatIsNotSelectedSelectsIt() {
		RibbonBandObject measurer = place(MEASURER, 100, 200);
		place(BAR, 300, 200);
		// The second place call selected the bar at 300, so this press on the measurer's spot has
		// to move the selection back to it.
		drag(100, 200, 100, 200);
		assertSame(measurer, _panel.getSelectionManager().getSelectedComponent());
	}

	@Test
	public void levelIndicatorFollowsItsTermAsTheModelPlays() throws Exception {
		LevelIndicator bar = (LevelIndicator) place(BAR, 100, 200);
		_model.getCalculationEngine().set(0, "x", 1);
		bar.getProperty().setName("x");
		bar.setMaximum(new ExtendedBigDecimal(1));
		IPaintableContainer pedal = bar.getPedal();
		// the bar spans y 160 to 240; the pedal marks the value
		assertEquals(160, pedal.getGraphicsAbsolutePosition().y);

		ModelRunTest.run(_model, 1);
		// The equation dx/dt = -x starting from 1 gives e^-1 ≈ 0.3679 at t = 1, which is that
		// fraction of the maximum 1.
		assertEquals(Math.exp(-1), bar.getPropertyValuePercentage().doubleValue(), 1e-6);
		// The pedal rises from the bottom 240 by that fraction of 80: 240 - round(29.43) = 211.
		assertEquals(240 - Math.round(80 * Math.exp(-1)), pedal.getGraphicsAbsolutePosition().y);
	}

	@Test
	public void canvasPaintsEmptyWithItsGridAndATrajectoryBackAtTheStart() {
		Graphics2D graphics = new BufferedImage(600, 400, BufferedImage.TYPE_INT_ARGB).createGraphics();
		_frame.getAnimatorContainer().setShowGrid(true);
		// First paint: the canvas is empty and the grid is shown.
		_panel.paint(graphics);
		CoordinateMeasurer measurer = (CoordinateMeasurer) place(MEASURER, 300, 200);
		measurer.setIsTrajectoryVisible(true);
		// Runs to t = 1 and goes back to the start, so the trajectory is painted at iteration 0.
		ModelRunTest.run(_model, 1).gotoStart();
		assertEquals(0, _model.getCalculationEngine().getIteration());
		_panel.paint(graphics);
	}

	@Test
	public void handlesMoveAndResizeTheSelectedObject() {
		LevelIndicator bar = (LevelIndicator) place(BAR, 100, 200);
		// the move handle covers the bar
		drag(100, 200, 130, 180);
		assertEquals(new Rectangle(120, 140, 20, 80), bar.getBoundingAreaRectangle());
		// the top left corner handle sits 4 pixels out of the corner
		drag(116, 136, 106, 116);
		assertEquals(new Rectangle(110, 120, 30, 100), bar.getBoundingAreaRectangle());
	}

	@Test
	public void deleteRemovesTheObjectFromWhatIsSaved() {
		place(IMAGE, 300, 300);
		((ClipboardBand) _animateTask.getBand(ClipboardBand.NAME)).deleteSelectedComponent();
		assertTrue(_panel.getAnimationObjects().isEmpty());
		assertEquals(0, _frame.getAnimatorContainer().getComponents().size());
		assertNull(_panel.getSelectionManager().getSelectedComponent());
		assertEquals(0, _animateTask.getRibbonTask().getBandCount());
		Document document = save(_frame);
		// The document's first child is the "Cyrizo" root, and its first child is the element the
		// frame's persister wrote.
		assertNull(_xmlUtils.getChildNode(document.getFirstChild().getFirstChild(), "image"));
	}

	@Test
	public void persisterSavesAndLoadsTheObjectsWithTheirBindings() throws Exception {
		LevelIndicator bar = (LevelIndicator) place(BAR, 100, 200);
		bar.getProperty().setName("x");
		bar.setMaximum(new ExtendedBigDecimal(2));
		Image image = (Image) place(IMAGE, 300, 300);
		image.getWidthProperty().setName("x");
		CoordinateMeasurer measurer = (CoordinateMeasurer) place(MEASURER, 450, 200);
		measurer.setXScale(2);
		// The attachment has to be restored as a reference to the loaded bar itself.
		measurer.attachToComponent(bar);
		Document document = save(_frame);

		// Reuses the same model so the saved term names resolve on load.
		AnimatorInternalFrame loaded = new AnimatorInternalFrame(_model);
		// Sized before loading, as the instance initializer does for _frame.
		loaded.getAnimationPanel().setSize(600, 400);
		loaded.getPersister().load(document.getFirstChild());
		Vector<Object> objects = loaded.getAnimationPanel().getAnimationObjects();
		assertEquals(3, objects.size());
		// Objects come back in the order they were placed: bar, image, measurer.
		LevelIndicator loadedBar = (LevelIndicator) objects.get(0);
		assertEquals(bar.getName(), loadedBar.getName());
		assertEquals("x", loadedBar.getProperty().getName());
		assertEquals(2, loadedBar.getMaximum().doubleValue(), 0);
		assertEquals(bar.getBoundingAreaRectangle(), loadedBar.getBoundingAreaRectangle());
		Image loadedImage = (Image) objects.get(1);
		assertEquals("x", loadedImage.getWidthProperty().getName());
		// The height was never bound to a term, so it stays a plain number.
		assertTrue(loadedImage.getHeightProperty().isNumber());
		assertEquals(image.getBoundingAreaRectangle(), loadedImage.getBoundingAreaRectangle());
		CoordinateMeasurer loadedMeasurer = (CoordinateMeasurer) objects.get(2);
		assertEquals(2, loadedMeasurer.getXScale(), 0);
		assertSame(loadedBar, loadedMeasurer.getComponentToAttachTo());
		assertEquals(measurer.getGraphicsAbsolutePosition(), loadedMeasurer.getGraphicsAbsolutePosition());
	}

	@Test
	public void choosingAFileThatIsNoPictureKeepsThePictureAndItsPath() throws Exception {
		Image image = (Image) place(IMAGE, 300, 300);
		File text = File.createTempFile("notAPicture", ".png");
		text.deleteOnExit();
		// The name ends in .png but the content is text, so reading it as an image fails.
		Files.writeString(text.toPath(), "hello");
		BufferedImage picture = image.getImage();
		String path = image.getImageFilePath();
		try {
			// Must throw IOException and leave both the old picture and its path in place.
			image.setImage(text);
			fail();
		} catch (IOException e) {
		}
		assertSame(picture, image.getImage());
		assertEquals(path, image.getImageFilePath());
	}

	@Test
	public void anObjectCannotBeAttachedToItself() {
		RibbonBandObject measurer = place(MEASURER, 100, 200);
		try {
			measurer.attachToComponent(measurer);
			fail();
		} catch (ComponentCyclicAttachException e) {
		}
		// A rejected attach leaves nothing attached.
		assertNull(measurer.getComponentToAttachTo());
	}

	@Test
	public void hoveringTheSelectedImageAndLeavingKeepsItsSelection() {
		Image image = (Image) place(IMAGE, 300, 300);
		Rectangle bounds = image.getBoundingAreaRectangle();
		// a corner of the picture, away from its move handle, then the bare canvas
		mouse(MouseEvent.MOUSE_MOVED, bounds.x + 4, bounds.y + 4);
		mouse(MouseEvent.MOUSE_MOVED, 550, 50);
		assertSame(image, _panel.getSelectionManager().getSelectedComponent());
		assertTrue(image.getSelection().isVisible());
	}

	@Test
	public void releaseGoesToTheTopmostChildAsPressDoes() {
		Vector<String> heard = new Vector<String>();
		for (String name : new String[] {"bottom", "top"}) {
			// Fully qualified because java.awt.Component is also imported.
			Cyrizo.WinUI.Animator.Designer.Component child = new Cyrizo.WinUI.Animator.Designer.Component();
			child.setBounds(new Area(0, 0, 50, 50));
			child.addComponentListener(new ComponentListenerAdapter() {
				public void mouseLeftButtonPressed(Object sender) { heard.add(name + " press"); }
				public void mouseLeftButtonRelease(Object sender) { heard.add(name + " release"); }
			});
			// Added bottom first and then top; both cover (20, 20), so the one added later is
			// topmost.
			_frame.getAnimatorContainer().add(child);
		}
		drag(20, 20, 20, 20);
		// Only the topmost child hears the press and the release.
		assertEquals(Arrays.asList("top press", "top release"), heard);
	}

	@Test
	public void historyKeepsOneEntryPerIterationWhenPlayedAgainAfterAReplay() {
		CoordinateMeasurer measurer = (CoordinateMeasurer) place(MEASURER, 100, 200);
		measurer.getPositionX().setName("x");
		// A large x scale makes small changes of x visible as pixel moves.
		measurer.setXScale(100);
		_model.getCalculationEngine().set(0, "x", 1);
		// Created before the runs so it records positions while the model plays.
		PaintableContainerHistory history = new PaintableContainerHistory(_model, measurer);
		// Runs to t = 0.5, replays, then runs on to t = 1; with steps of 0.1 that gives iterations
		// 0 to 10, one entry each, with no duplicates from the replayed half.
		ModelRunTest.run(_model, 0.5).replay();
		ModelRunTest.run(_model, 1);
		assertEquals(11, history.getEntrySize());
		for (int i = 0; i <= 10; i++) {
			// Setting the iteration moves the live measurer, whose position must then match the
			// recorded entry.
			_model.getController().setIteration(i);
			assertEquals(measurer.getAbsolutePosition().toPoint(), history.getEntry(i).getAbsolutePosition());
		}
	}
}
