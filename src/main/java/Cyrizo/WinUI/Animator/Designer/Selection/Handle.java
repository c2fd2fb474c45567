/*
 * Implements a small square drag handle: a left-button press captures the mouse and records where
 * inside the handle it was grabbed, moves with the button held shift the handle so that point
 * stays under the cursor, and the release sets the final location and frees the capture. The
 * margin sets the square's size. Painting fills it with a white-to-background gradient and
 * outlines it in the foreground color.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.PaintableContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.IMouse;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

public class Handle extends PaintableContainer implements IHandle
{
    int _margin;
    protected Rectangle componentBounds;


    /**
     * The dimmed variants keep the same RGB but use alpha 100 of 255, so a dimmed handle draws
     * partly see-through.
     */
    public static Color DEFAULT_FOREGROUND_COLOR = new Color(178,0,0);
    public static Color DIMMED_FOREGROUND_COLOR = new Color(178,0,0, 100);
    public static Color DEFAULT_BACKGROUND_COLOR = CyrizoColorPallete.RED;
    public static Color DIMMED_BACKGROUND_COLOR = new Color(CyrizoColorPallete.RED.getRed(), CyrizoColorPallete.RED.getGreen(), CyrizoColorPallete.RED.getBlue(), 100);
    
    /**
     * This is the offset from the handle's graphics location to the grab point. It is set on press
     * and subtracted on each drag move, so the handle does not jump to put its origin under the
     * cursor.
     */
    Dimension _mouseOffset = new Dimension();

    public Handle(final IAnimationContainer animationContainer, int margin)
    {
        this(animationContainer, margin, animationContainer.getMouse());
    }

    public Handle(final IAnimationContainer animationContainer, int margin, IMouse mouse)
    {
        super(animationContainer);
        
        setMouse(mouse);
        this.initializeHandle(margin);
    }

    public int getMargin()
    {
        return _margin;
    }

    public void setIsColorDimmed(boolean isDimmed)
    {
        this.setForegroundColor(isDimmed ? DIMMED_FOREGROUND_COLOR : DEFAULT_FOREGROUND_COLOR);
        this.setBackgroundColor(isDimmed ? DIMMED_BACKGROUND_COLOR : DEFAULT_BACKGROUND_COLOR);
    }

    private void initializeHandle(int margin)
    {
        _margin = margin;
        setForegroundColor(DEFAULT_FOREGROUND_COLOR);
        setBackgroundColor(DEFAULT_BACKGROUND_COLOR);
        // The square is centred on the handle's location, with the margin on each side plus one
        // centre pixel: margin 3 gives (-3,-3) sized 7x7, and margin 4 gives 9x9.
        _bounds = new Area(new Rectangle(-margin,-margin, margin * 2 + 1, margin * 2 + 1));
    }


    protected boolean onMouseMove()
    {
        // Hover without the left button leaves the location unchanged. For example, a press at
        // mouse (105,52) with the handle at (100,50) gives offset (5,2), and moving to (120,60)
        // puts the handle at (115,58).
        if (_mouse.isLeftButtonDown())
        {
            _mouse.capture(this);
            setLocationInGraphicsCoords(new Point(_mouse.getX() - _mouseOffset.width, _mouse.getY() - _mouseOffset.height));
        }
        return true;
    }

    protected boolean onMouseLeftButtonPressed()
    {
        this._mouse.capture(this);
        Point graphicsLocation = getGraphicsLocation();
        this._mouseOffset.width = this._mouse.getX() - graphicsLocation.x;
        this._mouseOffset.height = this._mouse.getY() - graphicsLocation.y;
        return true;
    }

    protected boolean onMouseLeftButtonReleased()
    {
        // A release changes nothing unless this handle holds the capture.
        if (this._mouse.isCapturedBy(this))
        {
            setLocationInGraphicsCoords(new Point(_mouse.getX() - _mouseOffset.width, _mouse.getY() - _mouseOffset.height));
            this._mouse.releaseCapture(this);
        }
        return true;
    }
    
    public void paint(Graphics2D graphics)
    {
        Rectangle rectangleBounds = getBoundsArea().getBounds();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // drawRect covers width+1 pixels, so shrinking by one keeps a 9x9 outline on exactly the
        // pixels -4 to 4.
        rectangleBounds.width--;
        rectangleBounds.height--;

        GradientPaint paintMode = new GradientPaint
                (rectangleBounds.x, rectangleBounds.y, Color.white,
                rectangleBounds.x + rectangleBounds.width, rectangleBounds.y + rectangleBounds.height, getBackgroundColor());
        graphics.setPaint(paintMode);

        graphics.fillRect(rectangleBounds.x, rectangleBounds.y, rectangleBounds.width, rectangleBounds.height);

        graphics.setColor(getForegroundColor());
        graphics.drawRect(rectangleBounds.x, rectangleBounds.y, rectangleBounds.width, rectangleBounds.height);
    }
}
