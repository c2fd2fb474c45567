package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Particle;

import org.w3c.dom.Node;

/**
 * The appearance is kept as the key of the gallery button that chose it.
 */
public class ParticlePersister extends PaintableContainerPersister {
	Particle _particle;

	public ParticlePersister(Particle particle) {
		super(particle, "particle");
		_particle = particle;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveString(node, "Appearance", _particle.getObjectGalleryButtons().getSelectedImage());
		_persistableHelper.saveBoolean(node, "IsTrajectoryVisible", _particle.getIsTrajectoryVisible());
		_persistableHelper.saveBoolean(node, "IsStroboscopyVisible", _particle.getIsStroboscopyVisible());
		_persistableHelper.saveColor(node, "Color", _particle.getForegroundColor());
		_persistableHelper.saveProperty(node, "PositionX", _particle.getPositionX());
		_persistableHelper.saveProperty(node, "PositionY", _particle.getPositionY());
	}

	protected void loadObject(Node node) {
		_particle.getObjectGalleryButtons().setSelectedImage(_persistableHelper.loadString(node, "Appearance"));
		_particle.setIsTrajectoryVisible(_persistableHelper.loadBoolean(node, "IsTrajectoryVisible"));
		_particle.setIsStroboscopyVisible(_persistableHelper.loadBoolean(node, "IsStroboscopyVisible"));
		_particle.setForegroundColor(_persistableHelper.loadColor(node, "Color"));
		_persistableHelper.loadProperty(node, "PositionX", _particle.getPositionX());
		_persistableHelper.loadProperty(node, "PositionY", _particle.getPositionY());
	}
}
