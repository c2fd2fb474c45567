/*
 * Paints a '>' glyph between the child bitmaps. Its strokes start at point.y+2 and point.y+6 on
 * the left and meet at the center line.
 */
package Cyrizo.WinUI.Editor;

public class BooleanMore extends BinaryOperator {
    public BooleanMore() {
    }

    protected void paintSelf() {
        Inline left = getChild(0);
        Inline right = getChild(1);
        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);

        _graphics.drawLine(point.x + 2, point.y + 2, point.x + 6, _centerLine);
        _graphics.drawLine(point.x + 2, point.y + 6, point.x + 6, _centerLine);

        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
