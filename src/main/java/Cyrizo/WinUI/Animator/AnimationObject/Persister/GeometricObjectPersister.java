/*
 * Persists a geometric object under the key geometricObject: its shape type by enum constant name,
 * then the parent's colour and position terms.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.GeometricObject;

import org.w3c.dom.Node;

public class GeometricObjectPersister extends ElementWithPositionPersister {
	GeometricObject _geometricObject;

	public GeometricObjectPersister(GeometricObject geometricObject) {
		super(geometricObject, "geometricObject");
		_geometricObject = geometricObject;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveString(node, "ShapeType", _geometricObject.getShapeType().name());
		super.saveObject(node);
	}

	protected void loadObject(Node node) {
		// The shape type is restored before the parent restores colour and position; a name that
		// is not a ShapeType constant makes valueOf throw.
		_geometricObject.setShapeType(GeometricObject.ShapeType.valueOf(_persistableHelper.loadString(node, "ShapeType")));
		super.loadObject(node);
	}
}
