/*
 * Paints a wedge with its peak at the top between the left and right child bitmaps, offset from
 * the glyph origin set by BinaryOperator.
 */
package Cyrizo.WinUI.Editor;

public class BooleanAnd extends BinaryOperator {
    public BooleanAnd() {
    }

    protected void paintSelf() {
        Inline left = getChild(0);
        Inline right = getChild(1);
        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);

        _graphics.drawLine(point.x + 2, point.y + 6, point.x + 4, point.y + 2);
        _graphics.drawLine(point.x + 4, point.y + 2, point.x + 6, point.y + 6);

        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
