/*
 * Draws a dial for an Analog value, layered in this order: a gradient-filled arc with an outline,
 * a reference line at the origin angle, an arrowed pointer at the pointer angle and, when the
 * Analog asks for them, min and max labels. Subclasses fix the arc's start and extent in degrees
 * and supply both angles in radians. Each helper sets its own color and restores any stroke or
 * transform it changes.
 */
package Cyrizo.WinUI.Animator.Utils;

import Cyrizo.WinUI.Animator.AnimationObject.Analog;
import Cyrizo.WinUI.Animator.Utils.Shapes.LineWithArrow;
import Cyrizo.WinUI.Animator.Utils.Shapes.VerticallyCenteredText;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;

public abstract class AnalogObject {
    Analog _analog;
    public final static Color DEFAULT_FOREGROUND_COLOR = CyrizoColorPallete.DARK_GRAY;
    public final static Color DEFAULT_BACKGROUND_COLOR = CyrizoColorPallete.WHITE;
    public final static Color DEFAULT_LIMITS_COLOR = Color.GRAY;
    /**
     * Start and extent in degrees as Arc2D takes them, counterclockwise from three o'clock: 0 and
     * 180 gives the upper half, 0 and 360 the full ellipse.
     */
    private double _shapeStartAngle;
    private double _shapeAngleExtent;
    private boolean _areLimitsVisible = true;

    public AnalogObject(Analog analog, double shapeStartAngle, double shapeAngleExtent) {
        this._analog = analog;
        this._shapeStartAngle = shapeStartAngle;
        this._shapeAngleExtent = shapeAngleExtent;
    }

    /**
     * Draws the analog object
     * @param bounds : clock bounds (contains top and width information)
     * @param backgroundColor : Gradient secondary color
     * @param foregroundColor : Solid clock color (ex: border)
     */
    public void paint(Graphics2D g, Rectangle bounds, Color backgroundColor, Color foregroundColor) {
        // Paint clock's area
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The gradient runs from white at the top-left corner to backgroundColor at the center,
        // e.g. from (0,0) to (50,50) for bounds (0,0,100,100); points past the center take the
        // plain background color.
        GradientPaint paintMode = new GradientPaint(bounds.x, bounds.y, Color.WHITE, bounds.x + bounds.width / 2, bounds.y + bounds.height / 2, backgroundColor);
        g.setPaint(paintMode);

        double xLocation = bounds.x;
        double yLocation = bounds.y;
        double width = bounds.width;
        double height = bounds.height;

        // With OPEN, fill still covers the area up to the chord while draw strokes only the curve,
        // so a half arc gets no border on its flat side.
        Arc2D.Double arc = new Arc2D.Double(xLocation, yLocation, width, height, _shapeStartAngle, _shapeAngleExtent, Arc2D.OPEN);
        g.fill(arc);

        g.setColor(foregroundColor);
        g.draw(arc);

        paintOrigin(g, bounds);

        this.paintPointer(g, bounds, _analog.getPointerColor());

        if (_analog.getAreLimitsVisible())
            paintLimits(g, bounds);
    }

    /**
     * Displays the analog limits: the maximum and minimum values assumed by the analog object
     *
     * @param boundingRectangle The outer rectangle that bound the analog
     * @param graphics The graphics object with which the limits will be painted
     */
    protected void paintLimits(Graphics2D graphics, Rectangle boundingRectangle) {
        String maximumString = "Max = " + _analog.getMaximum().roundUpToTwoDecimalDigits().toString();
        String minimumString = "Min = " + _analog.getMinimum().roundUpToTwoDecimalDigits().toString();

        // Strings should appear near the pointer's origin, just near the shape's edge
        Point maximumStringStartPosition = new Point(2 + boundingRectangle.x + boundingRectangle.width, boundingRectangle.y + boundingRectangle.height / 2);
        // For bounds (10,10,100,100) the minimum anchor is (8,60) and the maximum's is (112,60): 2
        // px outside each side, at the vertical center.
        Point minimumStringEndPosition = new Point(-2 + boundingRectangle.x , boundingRectangle.y + boundingRectangle.height / 2);

        graphics.setColor(DEFAULT_LIMITS_COLOR);
        VerticallyCenteredText minimumText = new VerticallyCenteredText(minimumString, minimumStringEndPosition, graphics);
        minimumText.paint();

        VerticallyCenteredText maximumText = new VerticallyCenteredText(maximumString, graphics);
        maximumText.setStartPosition(maximumStringStartPosition);
        maximumText.paint();
    }

    /**
     * Displays the analog pointer
     *
     * @param boundingRectangle The outer rectangle that bound the analog
     * @param graphics The graphics object with which the limits will be painted
     * @param pointerColor The color of the pointer
     */
    private void paintPointer(Graphics2D graphics, Rectangle boundingRectangle, Color pointerColor) {
        graphics.setColor(pointerColor);
        Stroke originalStroke = graphics.getStroke();
        // The previous stroke is restored at the end so outlines drawn later with this graphics
        // are not 2 px wide.
        graphics.setStroke(new BasicStroke(2.0f));

        int xPos = boundingRectangle.x + boundingRectangle.width / 2;
        int yPos = boundingRectangle.y + boundingRectangle.height / 2;

        LineWithArrow lineWithArrow = new LineWithArrow();
        lineWithArrow.setArrowDimension(new Dimension(4, 2));
        lineWithArrow.setLocation(new Point(xPos, yPos));
        // Half the width is taken by integer division before scaling, so a width of 101 gives
        // -(50) * 0.95 = -47.5.
        lineWithArrow.setMagnitude(-(boundingRectangle.width / 2) * 0.95);
        lineWithArrow.setAngle(this.getPointerAngle());
        lineWithArrow.setShowArrow(true);
        lineWithArrow.paint(graphics);

        graphics.setStroke(originalStroke);
    }

    private void paintOrigin(Graphics2D graphics, Rectangle boundingRectangle) {
        graphics.setColor(Color.LIGHT_GRAY);
        AffineTransform originalTransform = graphics.getTransform();
        graphics.transform(getOriginTransform(boundingRectangle));
        // In the rotated frame this is a segment from the center out along negative x; a width of
        // 100 gives a length of round(50 * 0.95) = 48.
        graphics.drawLine(-(int)Math.round((boundingRectangle.width / 2) * 0.95), 0, 0 ,0);
        // Restoring the transform keeps the pointer and labels from being drawn rotated.
        graphics.setTransform(originalTransform);
    }

    private AffineTransform getPointerTransform(Rectangle boundingRectangle){
        AffineTransform rotation = AffineTransform.getRotateInstance(getPointerAngle());
        int xPos = boundingRectangle.x + boundingRectangle.width / 2;
        int yPos = boundingRectangle.y + boundingRectangle.height / 2;
        AffineTransform translation = AffineTransform.getTranslateInstance(xPos, yPos);
        translation.concatenate(rotation);

        return translation;
    }

    /**
     * Concatenation applies the rotation first and then the translation, so points turn about
     * (0,0) and are then moved to the center of the bounds.
     */
    private AffineTransform getOriginTransform(Rectangle boundingRectangle){
        AffineTransform rotation = AffineTransform.getRotateInstance(getOriginAngle());
        int xPos = boundingRectangle.x + boundingRectangle.width / 2;
        int yPos = boundingRectangle.y + boundingRectangle.height / 2;
        AffineTransform translation = AffineTransform.getTranslateInstance(xPos, yPos);
        translation.concatenate(rotation);

        return translation;
    }

    /**
     * Subclasses return radians, as getRotateInstance expects.
     */
    protected abstract double getOriginAngle();
    public abstract double getPointerAngle();
}
