package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.VectorObject;

import org.w3c.dom.Node;

public class VectorObjectPersister extends PaintableContainerPersister {
	VectorObject _vector;

	public VectorObjectPersister(VectorObject vector) {
		super(vector, "vector");
		_vector = vector;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveColor(node, "Color", _vector.getForegroundColor());
		_persistableHelper.saveProperty(node, "PositionX", _vector.getPositionX());
		_persistableHelper.saveProperty(node, "PositionY", _vector.getPositionY());
	}

	protected void loadObject(Node node) {
		_vector.setForegroundColor(_persistableHelper.loadColor(node, "Color"));
		_persistableHelper.loadProperty(node, "PositionX", _vector.getPositionX());
		_persistableHelper.loadProperty(node, "PositionY", _vector.getPositionY());
	}
}
