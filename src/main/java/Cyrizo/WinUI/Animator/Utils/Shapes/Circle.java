/*
 * Circle centred on the first point that passes through the second point, kept as one Ellipse2D in
 * the inherited shape container.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.geom.Ellipse2D;

public class Circle extends TwoPointShape implements ICircle
{
    Ellipse2D.Double _circle;

    public Circle()
    {
        this._circle = new Ellipse2D.Double();
        super._shapeContainer.add(this._circle);
    }

    public double getRadius()
    {
        //a²=b²+c² 
        double catetoAdjacente = _secondPoint.getX() - _firstPoint.getX();
        double catetoOposto = _secondPoint.getY() - _firstPoint.getY();
        // Euclidean distance between the two points: (0,0) and (3,4) give a radius of 5.
        return Math.sqrt(Math.pow(catetoAdjacente, 2) + Math.pow(catetoOposto, 2));
    }

    public ShapeContainer updateShapes()
    {
        double radius = this.getRadius();
        // The ellipse frame is the centre minus the radius, so radius 5 about (0,0) gives a box at
        // (-5,-5) sized 10 by 10.
        this._circle.x = this._firstPoint.getX() - radius;
        this._circle.y = this._firstPoint.getY() - radius;
        this._circle.height = this._circle.width = radius * 2;

        return this._shapeContainer;
    }
}
