package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.GeometricObject;

import org.w3c.dom.Node;

public class GeometricObjectPersister extends PaintableContainerPersister {
	GeometricObject _geometricObject;

	public GeometricObjectPersister(GeometricObject geometricObject) {
		super(geometricObject, "geometricObject");
		_geometricObject = geometricObject;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveString(node, "ShapeType", _geometricObject.getShapeType().name());
		_persistableHelper.saveColor(node, "Color", _geometricObject.getForegroundColor());
		_persistableHelper.saveProperty(node, "PositionX", _geometricObject.getPositionX());
		_persistableHelper.saveProperty(node, "PositionY", _geometricObject.getPositionY());
	}

	protected void loadObject(Node node) {
		_geometricObject.setShapeType(GeometricObject.ShapeType.valueOf(_persistableHelper.loadString(node, "ShapeType")));
		_geometricObject.setForegroundColor(_persistableHelper.loadColor(node, "Color"));
		_persistableHelper.loadProperty(node, "PositionX", _geometricObject.getPositionX());
		_persistableHelper.loadProperty(node, "PositionY", _geometricObject.getPositionY());
	}
}
