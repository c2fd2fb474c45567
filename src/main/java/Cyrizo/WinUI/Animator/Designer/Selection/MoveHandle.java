/*
 * A Handle variant drawn as an unfilled outline in the foreground color, with the move cursor set
 * at construction.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

public class MoveHandle extends Handle
{
    public MoveHandle(IAnimationContainer animationContainer, int margin)
    {
        super(animationContainer, margin);        
        super.setCursor(new Cursor(Cursor.MOVE_CURSOR));
    }

    public void paint(Graphics2D graphics)
    {
        Rectangle boundsArea = getBoundsArea().getBounds();

        graphics.setColor(getForegroundColor());
        graphics.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        // Unlike Handle.paint, width and height are not reduced here, so the outline reaches one
        // pixel past the right and bottom of the bounds: margin 4 draws x from -4 to 5.
        graphics.drawRect(boundsArea.x, boundsArea.y, boundsArea.width, boundsArea.height);
    }
}
