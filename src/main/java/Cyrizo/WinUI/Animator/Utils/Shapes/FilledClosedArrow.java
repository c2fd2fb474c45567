/*
 * Triangular arrowhead, outlined and then filled, with its tip at (location, 0) and its base on
 * the negative x side.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

public class FilledClosedArrow extends ArrowBase
{
    public void paint(Graphics2D graphics)
    {
        graphics.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setStroke(new BasicStroke(this._strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));

        // The head grows with the stroke thickness beyond one pixel: stroke 3 gives delta 2, so a
        // 7 by 3 head with its tip at x 50 has base corners (41,-5) and (41,5).
        int delta = (int)this.getStrokeWidth() - 1;

        int polygonXPoints[] = new int[3];
        int polygonYPoints[] = new int[3];

        polygonXPoints[0] = Math.round(_locationX - this._arrowDimension.width -delta);
        polygonXPoints[1] = Math.round(_locationX);
        polygonXPoints[2] = Math.round(_locationX - this._arrowDimension.width -delta);
        polygonYPoints[0] = -this._arrowDimension.height - delta;
        polygonYPoints[1] = 0;
        polygonYPoints[2] = this._arrowDimension.height +delta;
        Polygon arrow = new Polygon(polygonXPoints, polygonYPoints, 3);
        // Drawing the outline with the bevel-joined stroke before filling adds the stroke
        // thickness around the filled triangle.
        graphics.draw(arrow);
        graphics.fill(arrow);
    }
}
