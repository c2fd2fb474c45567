/*
 * Draws a product as the left child's bitmap, an X-shaped cross centred on the centre line in the
 * 4 px between point.x + 2 and + 6, and then the right child's bitmap.
 */
package Cyrizo.WinUI.Editor;

/**
 * Represents the times expression
 */

public class Times extends BinaryOperator
{
    @Override
    protected void paintSelf()
    {
        final Inline left = getChild(0);
        final Inline right = getChild(1);

        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);
        _graphics.drawLine(point.x + 2, _centerLine - 2, point.x + 6, _centerLine + 2);
        _graphics.drawLine(point.x + 2, _centerLine + 2, point.x + 6, _centerLine - 2);
        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
