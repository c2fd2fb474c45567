/*
 * Finite segment between the two points, held as one Line2D that updateShapes resets in place from
 * the current points.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.geom.Line2D;

public class LineSegment extends TwoPointShape implements ILine
{
    Line2D.Double _lineSegment;

    public LineSegment()
    {
        this._lineSegment = new Line2D.Double();
        super._shapeContainer.add(this._lineSegment);
    }

    public ShapeContainer updateShapes()
    {
        this._lineSegment.setLine(this.getFirstPoint(), this.getSecondPoint());
        return _shapeContainer;
    }
}
