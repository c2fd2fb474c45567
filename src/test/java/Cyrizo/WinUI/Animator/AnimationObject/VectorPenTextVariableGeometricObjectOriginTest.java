/*
 * Places an origin, vector, pen, text, variable and circle in an animator over x=100t and y=50t.
 * It attaches the circle to the origin through the ribbon, paints before and after a run to t=1
 * and checks what moved, then saves and loads the frame. The static helpers add objects by
 * command, paint the panel into a 400 by 300 image, sample the variable's area and search a
 * component tree for a check box. The sibling particle test reuses add.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import static org.junit.Assert.*;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import Cyrizo.Core.Model.ModelRunTest;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.WinUI.Animator.Core.AnimationPanel;
import Cyrizo.WinUI.Commands.AddAnimationObjectCommand;
import Cyrizo.WinUI.InternalFrames.AnimatorInternalFrame;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.w3c.dom.Document;

public class VectorPenTextVariableGeometricObjectOriginTest {

	/**
	 * Runs the same add command a user would, then returns the panel's selected component, so it
	 * expects the command to leave the new object selected.
	 */
	static Object add(AnimatorInternalFrame frame, String key, Point point) {
		AnimationPanel panel = frame.getAnimationPanel();
		new AddAnimationObjectCommand(panel, point, key).execute();
		return panel.getSelectionManager().getSelectedComponent();
	}

	/**
	 * Paints off screen into a 400 by 300 RGB image that matches the panel bounds the tests set.
	 */
	static BufferedImage paint(AnimatorInternalFrame frame) {
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		frame.getAnimationPanel().paint(graphics);
		graphics.dispose();
		return image;
	}

	/**
	 * Reads an 80 by 20 block of pixels starting at (290,190), around the variable placed at
	 * (330,200), into a row-major array with a scan width of 80.
	 */
	static int[] variableBox(BufferedImage image) {
		return image.getRGB(290, 190, 80, 20, null, 0, 80);
	}

	/**
	 * Depth-first search for the check box with the given text, returning the first match or null;
	 * a child whose branch matches is searched a second time to return the result.
	 */
	static JCyrizoCheckBox checkBox(Component component, String text) {
		if (component instanceof JCyrizoCheckBox && ((JCyrizoCheckBox) component).getText().equals(text))
			return (JCyrizoCheckBox) component;
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents())
				if (checkBox(child, text) != null)
					return checkBox(child, text);
		return null;
	}

	@Test
	public void objectsFollowTheModelMoveWithTheirOriginAndSurviveSaveAndLoad() throws Exception {
		IModel model = ModelFactory.createEuler(new String[] {"x=100*t", "y=50*t"});
		AnimatorInternalFrame frame = new AnimatorInternalFrame(model);
		frame.getAnimationPanel().setBounds(0, 0, 400, 300);

		Origin origin = (Origin) add(frame, "origin", new Point(40, 280));
		origin.getPositionX().setName("x");
		VectorObject vector = (VectorObject) add(frame, "vector", new Point(200, 150));
		vector.getPositionX().setName("x");
		vector.getPositionY().setName("y");
		Pen pen = (Pen) add(frame, "pen", new Point(60, 150));
		pen.getPositionX().setName("x");
		pen.getPositionY().setName("y");
		Text text = (Text) add(frame, "text", new Point(250, 40));
		text.setText("Hello");
		Variable variable = (Variable) add(frame, "variable", new Point(330, 200));
		variable.getProperty().setName("x");
		GeometricObject geometricObject = (GeometricObject) add(frame, "geometricObject", new Point(60, 200));
		geometricObject.setShapeType(GeometricObject.ShapeType.CIRCLE);

		// Attached through the origin's values band.
		frame.getAnimationPanel().getSelectionManager().setSelectedComponent(origin);
		// With the origin selected, the Values band lists a check box named after each object.
		// Clicking the circle's box attaches it, so it takes the origin's location (40,280).
		checkBox(frame.getRibbonTasks()[1].getBand("Values").getRibbonBand(), geometricObject.getName()).doClick();
		assertEquals(new Point(40, 280), geometricObject.getGraphicsLocation());

		BufferedImage before = paint(frame);
		// Before the run, the midpoint (110,125) is still white background.
		assertEquals(0xFFFFFF, before.getRGB(110, 125) & 0xFFFFFF);
		ModelRunTest.run(model, 1);
		BufferedImage after = paint(frame);

		// The vector placed at (200,150) moves 100 right and 50 up, to (300,100).
		assertEquals(new Point(300, 100), vector.getGraphicsAbsolutePosition());
		// The pen's trail passes half way between (60,150) and (160,100).
		assertNotEquals(0xFFFFFF, after.getRGB(110, 125) & 0xFFFFFF);
		// The variable's shown value goes from 0 to 100, so the sampled pixels must differ.
		assertFalse(Arrays.equals(variableBox(before), variableBox(after)));
		// The attached circle follows the origin as its x reaches 100: (40,280) becomes (140,280).
		assertEquals(new Point(140, 280), geometricObject.getGraphicsLocation());

		XmlUtils xmlUtils = new XmlUtils();
		Document document = xmlUtils.getEmptyDocument();
		frame.getPersister().save(xmlUtils.createRootNode(document, "Cyrizo"));
		AnimatorInternalFrame loaded = new AnimatorInternalFrame(model);
		loaded.getAnimationPanel().setBounds(0, 0, 400, 300);
		loaded.getPersister().load(document.getFirstChild());

		Vector<Object> objects = loaded.getAnimationPanel().getAnimationObjects();
		// All six objects come back in the order they were added, so each index maps to one kind.
		assertEquals(6, objects.size());
		Origin loadedOrigin = (Origin) objects.get(0);
		assertEquals("x", loadedOrigin.getPositionX().getName());
		assertEquals(new Point(300, 100), ((VectorObject) objects.get(1)).getGraphicsAbsolutePosition());
		assertTrue(((Pen) objects.get(2)).getIsWriting());
		assertEquals("Hello", ((Text) objects.get(3)).getText());
		assertEquals("x", ((Variable) objects.get(4)).getProperty().getName());
		GeometricObject loadedGeometricObject = (GeometricObject) objects.get(5);
		assertEquals(GeometricObject.ShapeType.CIRCLE, loadedGeometricObject.getShapeType());
		// The attachment must point at the loaded origin instance itself, which is what lets the
		// circle keep following it.
		assertSame(loadedOrigin, loadedGeometricObject.getComponentToAttachTo());
		assertEquals(new Point(140, 280), loadedGeometricObject.getGraphicsLocation());
	}
}
