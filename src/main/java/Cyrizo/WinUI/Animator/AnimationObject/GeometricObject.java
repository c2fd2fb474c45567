/*
 * An animation element drawn as one of four two-point shapes. The first point is the element's
 * graphics location and the second is its absolute position, and both are read afresh at each
 * paint. The shape object is replaced whenever the shape type changes, and only the line variant
 * receives the animation container. create adds a move-location selection and the shared values
 * band after construction.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.GeometricObjectPersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.MoveLocationSelection;
import Cyrizo.WinUI.Animator.ElementWithPosition;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.GeometricObject.GeometricObjectValuesBand;
import Cyrizo.WinUI.Animator.Utils.Shapes.Circle;
import Cyrizo.WinUI.Animator.Utils.Shapes.ITwoPointShape;
import Cyrizo.WinUI.Animator.Utils.Shapes.Line;
import Cyrizo.WinUI.Animator.Utils.Shapes.LineAndCircle;
import Cyrizo.WinUI.Animator.Utils.Shapes.LineSegment;
import Cyrizo.WinUI.LocaleInformation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ResourceBundle;

/**
 * A segment, line or circle through two points: its location and the point its X and Y terms give.
 * A circle is centred on the location.
 */
public class GeometricObject extends ElementWithPosition implements IPersistable {
	public enum ShapeType { LINE_SEGMENT, LINE, CIRCLE, LINE_AND_CIRCLE }

	private ShapeType _shapeType;
	private ITwoPointShape _shape;

	/**
	 * A counter shared by every instance, so default names are numbered in creation order across
	 * the whole run.
	 */
	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle GeometricObjectBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/geometricObjectPropertiesTask");

	public GeometricObject(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		setName(GeometricObjectBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		setForegroundColor(Color.DARK_GRAY);
		setIsAxesVisible(false);
		// The second point's area, where the move handle takes it.
		setBounds(new Area(-4, -4, 8, 8));
		// Starts as a segment: paintObject uses the shape without a null check, so a shape must
		// exist before the first paint.
		setShapeType(ShapeType.LINE_SEGMENT);
	}

	public static GeometricObject create(IAnimationContainer animationContainer, IModel model) {
		GeometricObject geometricObject = new GeometricObject(animationContainer, model);
		geometricObject.setSelection(MoveLocationSelection.create(geometricObject));
		geometricObject.setValuesBand(GeometricObjectValuesBand.getInstance());
		return geometricObject;
	}

	public ShapeType getShapeType() {
		return _shapeType;
	}

	public void setShapeType(ShapeType shapeType) {
		_shapeType = shapeType;
		// Any value other than the first three, null included, gives the combined line and circle.
		if (shapeType == ShapeType.LINE_SEGMENT)
			_shape = new LineSegment();
		else if (shapeType == ShapeType.LINE)
			_shape = new Line(_animationContainer);
		else if (shapeType == ShapeType.CIRCLE)
			_shape = new Circle();
		else
			_shape = new LineAndCircle();
		repaint();
	}

	@Override
	protected void paintObject(Graphics2D graphics) {
		// Both screen points are turned into double points and handed to the shape on each paint,
		// so the shape follows the current location and position.
		Point first = getGraphicsLocation();
		Point second = getGraphicsAbsolutePosition();
		_shape.setFirstPoint(new Point2D.Double(first.x, first.y));
		_shape.setSecondPoint(new Point2D.Double(second.x, second.y));
		graphics.setColor(getForegroundColor());
		_shape.paint(graphics);
	}

	public IPersister getPersister() {
		return new GeometricObjectPersister(this);
	}

	@Override
	public int getLayer() {
		return GEOMETRIC_OBJECT_LAYER;
	}
}
