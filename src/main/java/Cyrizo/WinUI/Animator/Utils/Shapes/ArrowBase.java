/*
 * Abstract arrowhead that a subclass paints with its tip at (x location, 0) in the current
 * graphics space, pointing toward positive x. It holds the tip's x position, a stroke width that
 * starts at 1 and a head size.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class ArrowBase
{
    int _locationX;
    float _strokeWidth;
    /**
     * Width is how far the base sits behind the tip, and height is the offset above and below the
     * axis, so the default head spans 7 by 6 at stroke width 1.
     */
    Dimension _arrowDimension = new Dimension(7,3);

    public abstract void paint(Graphics2D graphics);
    
    public ArrowBase()
    {
        this._strokeWidth = 1;
    }

    public void setStrokeWidth(float strokeWidth)
    {
        this._strokeWidth = strokeWidth;
    }

    public float getStrokeWidth()
    {
        return _strokeWidth;
    }

    public void setXLocation(int arrowLocation)
    {
        this._locationX = arrowLocation;
    }

    public int getXLocation()
    {
        return _locationX;
    }

    public Dimension getDimension()
    {
        return _arrowDimension;
    }

    public void setDimension(Dimension arrowDimension)
    {
        this._arrowDimension = arrowDimension;
    }
}
