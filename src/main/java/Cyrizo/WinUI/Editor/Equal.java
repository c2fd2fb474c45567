/*
 * Paints a binary operator as its left child, an equals sign of two short lines one pixel above
 * and below the center line, and then its right child.
 */
package Cyrizo.WinUI.Editor;

public class Equal extends BinaryOperator
{
    @Override
    protected void paintSelf()
    {
        Inline left = getChild(0), right = getChild(1);
        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);
        _graphics.drawLine(point.x + 2, _centerLine - 1, point.x + 6, _centerLine - 1);
        _graphics.drawLine(point.x + 2, _centerLine + 1, point.x + 6, _centerLine + 1);
        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
