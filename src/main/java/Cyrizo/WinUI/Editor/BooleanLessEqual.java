/*
 * Paints the same two '<' strokes as the less-than operator, plus a third from just under the
 * center line down to point.y+8, between the child bitmaps.
 */
package Cyrizo.WinUI.Editor;

public class BooleanLessEqual extends BinaryOperator {
    public BooleanLessEqual() {
    }

    protected void paintSelf() {
        Inline left = getChild(0);
        Inline right = getChild(1);
        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);

        _graphics.drawLine(point.x + 2, _centerLine, point.x + 6, point.y + 2);
        _graphics.drawLine(point.x + 2, _centerLine, point.x + 6, point.y + 6);
        _graphics.drawLine(point.x + 2, _centerLine + 2, point.x + 6, point.y + 8);

        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
