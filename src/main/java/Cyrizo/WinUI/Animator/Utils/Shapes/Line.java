/*
 * Infinite line through two points, cut off at the left and right edges of an animation
 * container's bounds. A vertical line is drawn only between its two points.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;

import java.awt.Rectangle;
import java.awt.geom.Line2D;

public class Line extends TwoPointShape
{
    /**
     * Must be set before updateShapes whenever the two points differ in x, because that branch
     * reads its bounds; the no-argument constructor leaves it null.
     */
    IAnimationContainer _animationContainer;
    Line2D.Double _line;

    public Line()
    {
        this._line = new Line2D.Double();
        super._shapeContainer.add(this._line);
    }

    public Line(IAnimationContainer animationContainer)
    {
        this();
        setAnimationContainer(animationContainer);
    }

    public void setAnimationContainer(IAnimationContainer animationContainer)
    {
        this._animationContainer = animationContainer;
    }

    public IAnimationContainer getAnimationContainer()
    {
        return this._animationContainer;
    }

    public ShapeContainer updateShapes()
    {
        // Equal x values would make the slope divide by zero, so a vertical line keeps its
        // endpoints as given.
        if(this._secondPoint.x == this._firstPoint.x)
        {
            this._line.x1 = this._line.x2 = this._firstPoint.x;
            this._line.y1 = this._firstPoint.y;
            this._line.y2 = this._secondPoint.y;
        }
        else
        {
            Rectangle animationContainerBounds = _animationContainer.getBoundsArea().getBounds();

            // Get the equation form: y = mx + b
            double m = (this._secondPoint.y - this._firstPoint.y) / (this._secondPoint.x - this._firstPoint.x);
            double b = this._firstPoint.y - m * this._firstPoint.x;
            this._line.x1 = animationContainerBounds.x;
            this._line.x2 = animationContainerBounds.x + animationContainerBounds.width;
            // Example: points (0,0) and (2,4) give m 2 and b 0; bounds running from x 10 to 110
            // then give a line from (10,20) to (110,220).
            this._line.y1 = m * this._line.x1 + b;
            this._line.y2 = m * this._line.x2 + b;
        }

        return _shapeContainer;
    }
}
