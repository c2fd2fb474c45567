/*
 * Draws a square root sign over a single child, placed 6 px in from the left and 4 px down.
 * calculateDimensions sets point, rightPoint and the child's offset before painting or caret
 * lookup. Caret columns cover _text for the sign first and then the child's columns.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Represents a Square Root expression
 */

public class SquareRoot extends Inline
{
    private Point rightPoint;
    private Point point;

    public SquareRoot()
    {
        _color = Color.black;
        initializeBitmap();
    }

    @Override
    public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret)
    {
        final Inline right = _inlines.get(0);

        if (caretColumn > currentColumn.getValue() && caretColumn <= currentColumn.getValue() + _text.length())
        {
            // A caret inside the sign's text goes to the top of the radicand: y 2, and x moved 6
            // px from whatever the caller passed in.
            caret.getValue().y = 2;
            caret.getValue().x += 6;
            return true;
        }

        currentColumn.setValue(currentColumn.getValue() + _text.length());

        // A caret from the child is shifted by rightPoint, which is (6, 4).
        if (right.getCaret(currentColumn, caretColumn, caret))
        {
            caret.getValue().y += rightPoint.y;
            caret.getValue().x += rightPoint.x;
            return true;
        }

        return false;
    }

    @Override
    public void paintSelf()
    {
        final Inline right = getChild(0);

        // The hook runs from the centre line down to the bottom edge, up to y 2, and then along a
        // bar at y 2 to the full width.
        _graphics.drawLine(point.x + 2, _centerLine, point.x + 4, point.y + _height);
        _graphics.drawLine(point.x + 4, point.y + _height, point.x + 5, 2);
        _graphics.drawLine(point.x + 6, 2, point.x + _width, 2);
        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }

    @Override
    protected void calculateDimensions()
    {
        final Inline right = getChild(0);

        right.calculateDimensions();

        // A child of 20 by 14 gives 26 by 18, adding 6 px for the sign and 4 px for the bar.
        final Dimension size = new Dimension(right._width + 6, right._height + 4);

        _width = size.width;
        _height = size.height;
        // The centre line moves down 4 px to follow the child's vertical offset.
        _centerLine = right._centerLine + 4;

        point = new Point(0, 0);
        rightPoint = new Point(6, 4);

        right._x = rightPoint.x;
        right._y = rightPoint.y;
    }
}
