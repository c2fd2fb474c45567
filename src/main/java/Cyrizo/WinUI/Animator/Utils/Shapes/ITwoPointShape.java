/*
 * Contract for shapes built from two points: callers set the points, then updateShapes recomputes
 * the geometry and returns it as a container that paint can draw.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public interface ITwoPointShape
{
    void setFirstPoint(Point2D.Double newPoint);
    void setSecondPoint(Point2D.Double newPoint);
    Point2D.Double getFirstPoint();
    Point2D.Double getSecondPoint();
    ShapeContainer updateShapes();
    void paint(Graphics2D graphics);
}
