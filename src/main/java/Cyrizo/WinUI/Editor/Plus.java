/*
 * Draws a sum as the left child's bitmap, a plus sign, then the right child's bitmap, using the
 * leftPoint, point and rightPoint offsets inherited from BinaryOperator.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;

/**
 * Represents the plus expression
 */

public class Plus extends BinaryOperator
{
    @Override
    protected void paintSelf()
    {
        final Inline left = getChild(0);
        final Inline right = getChild(1);

        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);

        // With empty _text, a light grey 5 by 5 box stands in for the sign.
        if (_text.length() != 0)
        {
            // A vertical stroke at point.x + 4 spans 2 px either side of the centre line; the
            // horizontal stroke crosses it from point.x + 2 to + 6.
            _graphics.drawLine(point.x + 4, _centerLine - 2, point.x + 4, _centerLine + 2);
            _graphics.drawLine(point.x + 2, _centerLine, point.x + 6, _centerLine);
        }
        else
        {
            final Color previousColor = _graphics.getColor();
            _graphics.setColor(Color.gray.brighter());
            _graphics.drawRect(point.x + 2, _centerLine - 2, 5, 5);
            _graphics.setColor(previousColor);                        
        }

        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }
}
