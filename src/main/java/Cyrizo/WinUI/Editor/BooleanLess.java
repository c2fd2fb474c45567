/*
 * Paints a '<' glyph between the child bitmaps. Both strokes start at the center line on the left
 * and open rightward to point.y+2 and point.y+6.
 */
package Cyrizo.WinUI.Editor;

public class BooleanLess extends BinaryOperator {
    public BooleanLess() {
    }

    protected void paintSelf() {
        Inline left = getChild(0);
        Inline right = getChild(1);
        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);

        _graphics.drawLine(point.x + 2, _centerLine, point.x + 6, point.y + 2);
        _graphics.drawLine(point.x + 2, _centerLine, point.x + 6, point.y + 6);

        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
