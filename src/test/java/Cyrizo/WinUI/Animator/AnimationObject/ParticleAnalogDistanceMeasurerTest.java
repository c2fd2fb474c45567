/*
 * Drives an animator frame over an Euler model where x=100t and y=50t. It adds a particle, an
 * analog gauge and a distance measurer, binds them to x and y, runs to t=1 and checks positions
 * and values. It then saves the frame and loads it into a new frame over the same model. The add
 * helper from the sibling test places each object through the add command, so objects keep the
 * order they were added in.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import static org.junit.Assert.*;
import static Cyrizo.WinUI.Animator.AnimationObject.VectorPenTextVariableGeometricObjectOriginTest.add;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import Cyrizo.Core.Model.ModelRunTest;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.WinUI.Animator.AnimationObject.Measurers.DistanceMeasurer;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.AppearanceBand.AppearanceBand;
import Cyrizo.WinUI.InternalFrames.AnimatorInternalFrame;
import Cyrizo.WinUI.Resource.Animator.AnimationObject.AnimationObjectResource;
import Cyrizo.WinUI.Utils.Math.ExtendedBigDecimal;

import java.awt.Component;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.jvnet.flamingo.ribbon.JRibbonButton;
import org.junit.Test;
import org.w3c.dom.Document;

public class ParticleAnalogDistanceMeasurerTest {

	@Test
	public void objectsFollowTheirTermsTakeAGalleryPictureAndSurviveSaveAndLoad() throws Exception {
		IModel model = ModelFactory.createEuler(new String[] {"x=100*t", "y=50*t"});
		AnimatorInternalFrame frame = new AnimatorInternalFrame(model);
		// The panel gets a fixed 400 by 300 size because no window lays it out.
		frame.getAnimationPanel().setBounds(0, 0, 400, 300);

		Particle particle = (Particle) add(frame, "particle", new Point(50, 250));
		AppearanceBand appearance = (AppearanceBand) frame.getRibbonTasks()[1].getBand("Appearance");
		// Clicks the gallery button whose text matches the localised Earth name; the particle must
		// then report the Earth picture and a bounding width equal to that image's width.
		for (Component button : ((AnimationObjectGallery) appearance.getAnimationObjectGallery()).getComponents())
			if (button instanceof JRibbonButton && ((JRibbonButton) button).getText().equals(Particle.ParticleBundle.getString("Earth")))
				((JRibbonButton) button).doClick();
		BufferedImage earth = ImageIO.read(AnimationObjectResource.instance().getEarthImage());
		assertEquals("Earth", particle.getObjectGalleryButtons().getSelectedImage());
		assertEquals(earth.getWidth(), particle.getBoundingAreaRectangle().width);
		particle.getPositionX().setName("x");
		particle.getPositionY().setName("y");

		Analog analog = (Analog) add(frame, "circle", new Point(300, 100));
		analog.getProperty().setName("x");
		// With maximum 200, x=0 before the run gives 0; at t=1, x=100 is half the range, so 0.5.
		analog.setMaximum(new ExtendedBigDecimal(200));
		DistanceMeasurer measurer = (DistanceMeasurer) add(frame, "measureDistance", new Point(50, 100));
		measurer.getPositionX().setName("x");
		measurer.getPositionY().setName("y");
		assertEquals(0, analog.getPropertyValuePercentage().doubleValue(), 1e-9);

		ModelRunTest.run(model, 1);
		Point location = particle.getGraphicsLocation(), position = particle.getGraphicsAbsolutePosition();
		// x=100 moves the particle 100 pixels right and y=50 moves it 50 up, since screen y grows
		// downward.
		assertEquals(new Point(location.x + 100, location.y - 50), position);
		assertEquals(0.5, analog.getPropertyValuePercentage().doubleValue(), 1e-9);
		// With x=100 and y=50 the expected distance is √(100²+50²), about 111.8.
		assertEquals(Math.hypot(100, 50), measurer.getDistanceValue(), 1e-9);

		XmlUtils xmlUtils = new XmlUtils();
		Document document = xmlUtils.getEmptyDocument();
		// The loaded frame shares the same model, so its bound terms read the values the run left.
		frame.getPersister().save(xmlUtils.createRootNode(document, "Cyrizo"));
		AnimatorInternalFrame loaded = new AnimatorInternalFrame(model);
		loaded.getAnimationPanel().setBounds(0, 0, 400, 300);
		loaded.getPersister().load(document.getFirstChild());

		// Loading must rebuild the three objects in the order they were added, keeping the
		// particle's picture and position, the analog's term and percentage, and the measurer's
		// name and distance.
		assertEquals(3, loaded.getAnimationPanel().getAnimationObjects().size());
		Particle loadedParticle = (Particle) loaded.getAnimationPanel().getAnimationObjects().get(0);
		assertEquals("Earth", loadedParticle.getObjectGalleryButtons().getSelectedImage());
		assertEquals(position, loadedParticle.getGraphicsAbsolutePosition());
		Analog loadedAnalog = (Analog) loaded.getAnimationPanel().getAnimationObjects().get(1);
		assertEquals("x", loadedAnalog.getProperty().getName());
		assertEquals(0.5, loadedAnalog.getPropertyValuePercentage().doubleValue(), 1e-9);
		DistanceMeasurer loadedMeasurer = (DistanceMeasurer) loaded.getAnimationPanel().getAnimationObjects().get(2);
		assertEquals(measurer.getName(), loadedMeasurer.getName());
		assertEquals(Math.hypot(100, 50), loadedMeasurer.getDistanceValue(), 1e-9);
	}
}
