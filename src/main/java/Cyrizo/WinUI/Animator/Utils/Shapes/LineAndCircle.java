/*
 * Composite of a circle centred on the first point through the second, and the segment joining the
 * two points. The point setters hand the same point objects to both parts, and updateShapes
 * refreshes each part.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.geom.Point2D;

public class LineAndCircle extends TwoPointShape
{
    ILine _lineSegment;
    ICircle _circle;

    public LineAndCircle()
    {
        this(new LineSegment(), new Circle());
    }

    public LineAndCircle(ILine lineSegment, ICircle circle)
    {
        this._lineSegment = lineSegment;
        this._circle = circle;

        // Only the first shape of each part's container is copied in. With the default parts those
        // objects are changed in place by the parts' own updateShapes, so this container stays
        // current without being rebuilt; the segment is added last, so paint draws it over the
        // circle.
        this._shapeContainer.add(this._circle.updateShapes().get(0));
        this._shapeContainer.add(this._lineSegment.updateShapes().get(0));
    }

    public void setFirstPoint(Point2D.Double newPoint)
    {
        this._firstPoint = newPoint;
        this._lineSegment.setFirstPoint(this._firstPoint);
        this._circle.setFirstPoint(this._firstPoint);
    }

    public void setSecondPoint(Point2D.Double newPoint)
    {
        this._secondPoint = newPoint;
        this._lineSegment.setSecondPoint(this._secondPoint);
        this._circle.setSecondPoint(this._secondPoint);
    }

    public ShapeContainer updateShapes()
    {
        _lineSegment.updateShapes();
        _circle.updateShapes();
        return _shapeContainer;
    }
}
