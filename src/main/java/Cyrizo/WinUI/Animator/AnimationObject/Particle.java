/*
 * Draws a positioned animation object either as a filled dot in its foreground colour or as a
 * picture from a frame set, picking the frame by the calculation engine's iteration. create
 * attaches the gallery buttons, move selection and values band to a new instance.
 * setDefaultAppearance and setImage swap the appearance and resize the bounds to match, centred on
 * the point. Both paint paths go through paintParticle: the live one uses the current position at
 * full opacity, the other a recorded position entry with a given transparency and iteration.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.GalleryButtons.ParticleGalleryButtons;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.ParticlePersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.PositionEntry;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.MoveLocationSelection;
import Cyrizo.WinUI.Animator.ElementWithPosition;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Particle.ParticleValuesBand;
import Cyrizo.WinUI.Animator.RibbonTask.IAnimatorObjectPropertiesTask;
import Cyrizo.WinUI.Animator.Utils.ParticleFrames;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ResourceBundle;

/**
 * A point drawn at the values of its X and Y terms: a dot by default, or a picture whose frames
 * follow the iterations.
 */
public class Particle extends ElementWithPosition implements IPersistable {
	public static final Color DEFAULT_COLOR = CyrizoColorPallete.BLUE;
	/**
	 * Half the side of the default dot's square bounds: 6 gives a 12 by 12 area from -6 to 6.
	 */
	public static final int DEFAULT_RADIUS = 6;

	/**
	 * Null while the default appearance is shown.
	 */
	private ParticleFrames _frames;

	/**
	 * Shared by all particles and only ever incremented, so names count up across every particle
	 * made: the first gets the suffix 1, the next 2.
	 */
	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle ParticleBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/particlePropertiesTask");

	public Particle(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		// Post-increment: the current number goes into the name, then the counter advances.
		setName(ParticleBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		setForegroundColor(DEFAULT_COLOR);
		setDefaultAppearance();
	}

	/**
	 * Use this rather than the constructor when the particle needs its gallery, selection and
	 * values band, which the constructor does not attach itself.
	 */
	public static Particle create(IAnimationContainer animationContainer, IModel model) {
		Particle particle = new Particle(animationContainer, model);
		particle.setObjectGalleryButtons(new ParticleGalleryButtons(particle));
		particle.setSelection(MoveLocationSelection.create(particle));
		particle.setValuesBand(ParticleValuesBand.getInstance());
		return particle;
	}

	public void setDefaultAppearance() {
		// A null _frames is what makes paintParticle draw the dot.
		_frames = null;
		setBounds(new Area(-DEFAULT_RADIUS, -DEFAULT_RADIUS, DEFAULT_RADIUS * 2, DEFAULT_RADIUS * 2));
	}

	/**
	 * A name ending in 1 also loads the frames that follow it.
	 */
	public void setImage(URL imageURL) {
		_frames = new ParticleFrames(imageURL);
		// Centres the bounds on the point: a 40 by 30 frame gives an area from (-20,-15) of size
		// 40 by 30; integer division rounds toward zero, so an odd width of 7 starts at -3.
		setBounds(new Area(-_frames.getWidth() / 2, -_frames.getHeight() / 2, _frames.getWidth(), _frames.getHeight()));
	}

	/**
	 * The Appearance band, showing this particle's gallery, follows the values and clipboard bands.
	 */
	@Override
	public void fillAnimatorObjectPropertiesTask(IAnimatorObjectPropertiesTask animatorObjectPropertiesTask) {
		super.fillAnimatorObjectPropertiesTask(animatorObjectPropertiesTask);
		fillAppearanceBand(animatorObjectPropertiesTask.getAppearanceBand());
		// The appearance band is filled before it is added, after the parent has added its own
		// bands.
		animatorObjectPropertiesTask.addBand(animatorObjectPropertiesTask.getAppearanceBand());
	}

	@Override
	protected void paintObject(Graphics2D graphics) {
		// Live paint: fully opaque (255) at the element's current graphics position, with the
		// engine's current iteration choosing the frame.
		paintParticle(graphics, getGraphicsAbsolutePosition(), 255, _model.getCalculationEngine().getIteration());
	}

	@Override
	protected void paintObject(Graphics2D graphics, PositionEntry positionEntry, int transparency, int iteration) {
		// Paints at a stored position entry, converting its absolute position through the
		// container's user-space transform, with the caller's transparency and iteration.
		paintParticle(graphics, _animationContainer.getUserSpaceTransform().getTransformedPoint(positionEntry.getAbsolutePosition(), this),
				transparency, iteration);
	}

	private void paintParticle(Graphics2D graphics, Point center, int transparency, int iteration) {
		Composite originalComposite = graphics.getComposite();
		// Transparency runs 0 to 255 and is scaled to AlphaComposite's 0 to 1 alpha: 128 gives
		// about 0.5.
		graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transparency / 255f));
		if (_frames == null) {
			graphics.setColor(getForegroundColor());
			// A circle of diameter 12 centred on the point: a centre at (50,50) fills the box from
			// (44,44).
			graphics.fillOval(center.x - DEFAULT_RADIUS, center.y - DEFAULT_RADIUS, DEFAULT_RADIUS * 2, DEFAULT_RADIUS * 2);
		} else {
			BufferedImage image = _frames.getImage(iteration);
			// Offsets by half the frame so the picture is centred on the point, as the bounds set
			// in setImage are.
			graphics.drawImage(image, center.x - image.getWidth() / 2, center.y - image.getHeight() / 2, null);
		}
		// Restores the caller's composite so later drawing on the same graphics is not faded.
		graphics.setComposite(originalComposite);
	}

	public IPersister getPersister() {
		return new ParticlePersister(this);
	}

	@Override
	public int getLayer() {
		return PARTICLE_LAYER;
	}
}
