/*
 * Paints the same '>' strokes as the greater-than operator, plus a third from point.y+8 to just
 * below the center line, between the child bitmaps.
 */
package Cyrizo.WinUI.Editor;

public class BooleanMoreEqual extends BinaryOperator {
    public BooleanMoreEqual() {
    }

    protected void paintSelf() {
        Inline left = getChild(0);
        Inline right = getChild(1);
        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);

        _graphics.drawLine(point.x + 2, point.y + 2, point.x + 6, _centerLine);
        _graphics.drawLine(point.x + 2, point.y + 6, point.x + 6, _centerLine);
        _graphics.drawLine(point.x + 2, point.y + 8, point.x + 6, _centerLine + 2);

        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
