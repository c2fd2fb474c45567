/*
 * Base for shapes built from two points, which both start at the origin. Subclasses add their AWT
 * shapes to the shared container in their constructors and refresh them in updateShapes. Paint
 * calls updateShapes and then outlines each shape, so geometry is recomputed on every paint.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;

public abstract class TwoPointShape implements ITwoPointShape
{
    protected Point2D.Double _firstPoint;
    protected Point2D.Double _secondPoint;
    protected Color _color;
    /**
     * The setters store the caller's point objects rather than copies, so later changes to those
     * points appear at the next update.
     */
    ShapeContainer _shapeContainer;

    public TwoPointShape()
    {
        this._firstPoint = new Point2D.Double(0,0);
        this._secondPoint = new Point2D.Double(0,0);
        this._shapeContainer = new ShapeContainer();
    }

    public void setFirstPoint(Point2D.Double newPoint)
    {
        this._firstPoint = newPoint;
    }

    public Point2D.Double getFirstPoint()
    {
        return this._firstPoint;
    }

    public void setSecondPoint(Point2D.Double newPoint)
    {
        this._secondPoint = newPoint;
    }

    public Point2D.Double getSecondPoint()
    {
        return this._secondPoint;
    }

    public void paint(Graphics2D graphics)
    {
        for(Shape shape : this.updateShapes())
            graphics.draw(shape);
    }
}
