/*
 * Draws a line of a given length from a location at an angle, optionally ending in an arrowhead.
 * Paint moves the graphics origin to the location and rotates it by the angle, so the line and the
 * arrow are drawn along the positive x axis; the earlier transform and stroke are restored
 * afterwards. A negative magnitude is folded into the direction: the length uses its absolute
 * value and the angle turns by half a circle.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;

public class LineWithArrow
{
    Point _location;
    double _magnitude;
    /**
     * Radians, passed straight to AffineTransform.getRotateInstance.
     */
    double _angle;
    Dimension _arrowDimension;
    boolean _showArrow = false;
    /**
     * setStrokeWidth keeps this in step with the arrow's own width; the constructor sets only this
     * field to 1, which matches the arrow's default.
     */
    float _strokeWidth;
    ArrowBase _arrow;

    public LineWithArrow()
    {
        this._location = new Point(0, 0);
        this._angle = 0d;
        this._magnitude = 0d;
        this._strokeWidth = 1;
        this._arrow = new FilledClosedArrow();
    }

    public void setArrow(ArrowBase arrow)
    {
        this._arrow = arrow;
    }

    public boolean getShowArrow()
    {
        return this._showArrow;
    }

    public void setShowArrow(boolean showArrow)
    {
        this._showArrow = showArrow;
    }

    public double getAngle()
    {
        // A negative length points backward, so magnitude -10 at angle 0 paints as length 10 at
        // angle pi.
        if(this._magnitude < 0)
            return _angle + Math.PI;
        return _angle;
    }

    public void setAngle(double angle)
    {
        this._angle = angle;
    }

    public Point getLocation()
    {
        return _location;
    }

    public void setLocation(Point location)
    {
        this._location = location;
    }

    public double getMagnitude()
    {
        return Math.abs(_magnitude);
    }

    public void setMagnitude(double magnitude)
    {
        this._magnitude = magnitude;
    }

    public Dimension getArrowDimension()
    {
        return _arrow.getDimension();
    }

    public void setArrowDimension(Dimension arrowDimension)
    {
        this._arrow.setDimension(arrowDimension);
    }
    
    /**
     * Builds the same triangle FilledClosedArrow paints, with its tip at the line's end on the
     * unrotated x axis. Magnitude 40, stroke 1 and the default 7 by 3 head give the points
     * (33,-3), (40,0) and (33,3).
     */
    public Polygon getArrow()
    {
        int delta = (int)this.getStrokeWidth() - 1;
        Dimension arrowDimension = this.getArrowDimension();
        
        int polygonXPoints[] = new int[3];
        int polygonYPoints[] = new int[3];
        
        polygonXPoints[0] = (int)Math.round(this.getMagnitude() - arrowDimension.width -delta);
        polygonXPoints[1] = (int)Math.round(this.getMagnitude());
        polygonXPoints[2] = (int)Math.round(this.getMagnitude() - arrowDimension.width -delta);
        polygonYPoints[0] = -arrowDimension.height - delta;
        polygonYPoints[1] = 0;
        polygonYPoints[2] = arrowDimension.height +delta;
        
        return new Polygon(polygonXPoints, polygonYPoints, 3);
    }
    
    public void setStrokeWidth(float strokeWidth)
    {
        this._strokeWidth = strokeWidth;
        // Forwarded so the arrowhead grows by the same stroke thickness as the line.
        this._arrow.setStrokeWidth(this._strokeWidth);
    }

    public float getStrokeWidth()
    {
        return _strokeWidth;
    }

    public void paint(Graphics2D graphics)
    {
        graphics.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);

        // Saved so the translation and rotation below apply only to this drawing.
        AffineTransform origionalTransform = graphics.getTransform();
        
        AffineTransform rotation = AffineTransform.getRotateInstance(this.getAngle());
        Point originInGraphicsCoord = this._location;
        AffineTransform translation = AffineTransform.getTranslateInstance(originInGraphicsCoord.x, originInGraphicsCoord.y);
        // Concatenating the rotation after the translation turns points about the origin first and
        // then shifts them to the location, so the line pivots on its own start point.
        translation.concatenate(rotation);
        // Added to the caller's transform, which places the component within its window.
        graphics.transform(translation);

        Stroke originalStroke = graphics.getStroke();
        // Butt caps end the line exactly at its length, where the arrow tip sits.
        graphics.setStroke(new BasicStroke(this._strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));

        //Draw the line from origin
        drawLine(graphics);
        if(this._showArrow)
        {
            // The tip uses the unsigned length because the rotation already carries the direction.
            this._arrow.setXLocation((int)Math.round(this.getMagnitude()));
            this._arrow.paint(graphics);
        }

        graphics.setTransform(origionalTransform);
        graphics.setStroke(originalStroke);
    }

    private void drawLine(Graphics2D graphics)
    {
        // Drawn from the local origin along x; the transform set in paint places and rotates it.
        Line2D.Double axis = new Line2D.Double(0, 0, this.getMagnitude(), 0);
        graphics.draw(axis);
    }
}
