/*
 * Fills a gallery with appearance choices for one particle: a default button, then image buttons,
 * each with a listener that changes the particle's look and records its own key as selected. The
 * constructor adds the buttons in a fixed order, so getButtons returns them in that order. It
 * marks the default button, then calls setSelectedImage(DEFAULT), which clicks that button so the
 * particle starts with its default appearance. addGalleryImage gives every image button the same
 * listener shape: one URL for the button face and a possibly different URL applied to the
 * particle.
 */
package Cyrizo.WinUI.Animator.AnimationObject.GalleryButtons;

import Cyrizo.WinUI.Animator.AnimationObject.Particle;
import Cyrizo.WinUI.Resource.Animator.AnimationObject.AnimationObjectResource;
import Cyrizo.WinUI.Resource.Animator.RibbonTask.RibbonTaskResource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import org.jvnet.flamingo.ribbon.JRibbonButton;

public class ParticleGalleryButtons extends BaseGalleryButtons {
	Particle _particle;

	/**
	 * These values are both resource-bundle keys for the button labels and the keys of the base
	 * class's title map, so each one needs an entry in the particle bundle.
	 */
	static final String DEFAULT = "Default_Particle_Appearance";
	static final String APPLE32 = "Apple32";
	static final String BASKETBALL = "Basketball";
	static final String EARTH = "Earth";
	static final String MOON = "Moon";
	static final String CAR = "Car";
	static final String BUNGEE_JUMPER = "Bungee_Jumper";
	static final String ANIMATED_DINOSSAUR = "Animated_Dinossaur";
	static final String ANIMATED_DOG = "Animated_Dog";
	static final String RUNNER_GIRL = "Runner_Girl";

	public ParticleGalleryButtons(Particle particle) {
		_particle = particle;

		// The default button resets the particle instead of setting an image, and setSelected is
		// called on the returned button, so the particle image URL must be non-null here.
		addGalleryButton(
				RibbonTaskResource.instance().getParticleImageURL(), DEFAULT,
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_particle.setDefaultAppearance();
						_selectedImageKey = DEFAULT;
					}
				}).setSelected(true);

		addGalleryImage(AnimationObjectResource.instance().getAppleImage(),
				AnimationObjectResource.instance().getAppleImage(), APPLE32);
		addGalleryImage(AnimationObjectResource.instance().getBasketball(),
				AnimationObjectResource.instance().getBasketball(), BASKETBALL);
		addGalleryImage(AnimationObjectResource.instance().getEarthImage(),
				AnimationObjectResource.instance().getEarthImage(), EARTH);
		addGalleryImage(AnimationObjectResource.instance().getMoonImage(),
				AnimationObjectResource.instance().getMoonImage(), MOON);
		addGalleryImage(AnimationObjectResource.instance().getCarRight(),
				AnimationObjectResource.instance().getCarRight(), CAR);
		// The bungee jumper, dinosaur and runner girl use a separate icon for the button and a
		// different image for the particle, while the others use the same URL for both.
		addGalleryImage(AnimationObjectResource.instance()
				.getBungeeJumperIconImage(), AnimationObjectResource.instance()
				.getBungeeJumper(), BUNGEE_JUMPER);
		addGalleryImage(AnimationObjectResource.instance()
				.getDinosaurIconImage(), AnimationObjectResource.instance()
				.getDinosaurImage(), ANIMATED_DINOSSAUR);
		addGalleryImage(AnimationObjectResource.instance().getDogImage(),
				AnimationObjectResource.instance().getDogImage(), ANIMATED_DOG);
		addGalleryImage(AnimationObjectResource.instance()
				.getRunnerGirlIconImage(), AnimationObjectResource.instance()
				.getRunnerGirl(), RUNNER_GIRL);

		// This must come after the DEFAULT button is added, since it looks that button up by key
		// and clicks it.
		setSelectedImage(DEFAULT);
	}

	public JRibbonButton addGalleryImage(URL iconURL, final URL imageURL,
			final String titleKey) {
		return addGalleryButton(iconURL, titleKey, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// With a null image URL the click does nothing: the particle keeps its image and
				// the selected key stays unchanged.
				if (imageURL != null) {
					_particle.setImage(imageURL);
					_selectedImageKey = titleKey;
				}
			}
		});
	}
}
