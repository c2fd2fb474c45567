package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Origin;

import org.w3c.dom.Node;

/**
 * What is attached to the origin is saved by those objects (AttachedTo).
 */
public class OriginPersister extends PaintableContainerPersister {
	Origin _origin;

	public OriginPersister(Origin origin) {
		super(origin, "origin");
		_origin = origin;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveColor(node, "Color", _origin.getForegroundColor());
		_persistableHelper.saveProperty(node, "PositionX", _origin.getPositionX());
		_persistableHelper.saveProperty(node, "PositionY", _origin.getPositionY());
	}

	protected void loadObject(Node node) {
		_origin.setForegroundColor(_persistableHelper.loadColor(node, "Color"));
		_persistableHelper.loadProperty(node, "PositionX", _origin.getPositionX());
		_persistableHelper.loadProperty(node, "PositionY", _origin.getPositionY());
	}
}
