/*
 * Paints a binary operator as its left child, a small red filled dot at the operator position, and
 * then its right child.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;

public class Else extends BinaryOperator
{
    @Override
    protected void paintSelf()
    {
        Inline left = getChild(0), right = getChild(1);

        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);
        _graphics.setColor(Color.red);

        _graphics.fillOval(point.x + 1, point.y + 1, 5, 5);
        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
