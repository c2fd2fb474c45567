/*
 * Open arrowhead made of two lines that meet at the tip (location, 0), one running back to a
 * corner above the axis and one to a corner below it, drawn with the caller's current stroke.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class TwoLineArrow extends ArrowBase
{
    public void paint(Graphics2D graphics)
    {
        graphics.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);

        // The head grows as in the filled arrow: stroke 2 gives delta 1, moving each corner one
        // pixel further back and further out.
        int delta = (int)this.getStrokeWidth() - 1;
        
        graphics.drawLine(_locationX - this._arrowDimension.width - delta, -this._arrowDimension.height -delta, _locationX, 0);
        graphics.drawLine(_locationX - this._arrowDimension.width - delta, this._arrowDimension.height +delta, _locationX, 0);
    }
}
