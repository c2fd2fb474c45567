/*
 * Persists a particle under the key particle: the gallery's selected image key, the trajectory and
 * stroboscopy flags, then the parent's colour and position terms.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Particle;

import org.w3c.dom.Node;

/**
 * The appearance is kept as the key of the gallery button that chose it.
 */
public class ParticlePersister extends ElementWithPositionPersister {
	Particle _particle;

	public ParticlePersister(Particle particle) {
		super(particle, "particle");
		_particle = particle;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveString(node, "Appearance", _particle.getObjectGalleryButtons().getSelectedImage());
		_persistableHelper.saveBoolean(node, "IsTrajectoryVisible", _particle.getIsTrajectoryVisible());
		_persistableHelper.saveBoolean(node, "IsStroboscopyVisible", _particle.getIsStroboscopyVisible());
		super.saveObject(node);
	}

	protected void loadObject(Node node) {
		// The appearance is restored through the same gallery buttons it was read from when
		// saving, not set on the particle directly.
		_particle.getObjectGalleryButtons().setSelectedImage(_persistableHelper.loadString(node, "Appearance"));
		_particle.setIsTrajectoryVisible(_persistableHelper.loadBoolean(node, "IsTrajectoryVisible"));
		_particle.setIsStroboscopyVisible(_persistableHelper.loadBoolean(node, "IsStroboscopyVisible"));
		super.loadObject(node);
	}
}
