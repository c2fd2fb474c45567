/*
 * Draws a minus dash in a 5 px strip before a single child, with the child kept at the top edge.
 * calculateDimensions sets point, rightPoint and the child's offset before painting or caret
 * lookup. Caret columns cover _text for the sign, then the child's columns.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Represents a unary minus expression
 */

public class UnaryMinus extends Inline
{
    private Point rightPoint;
    private Point point;

    public UnaryMinus()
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
            // A caret inside the sign's text moves right by the width of a "-" glyph in this font.
            final Dimension size = _graphics.getFontMetrics(_font).getStringBounds("-", _graphics).getBounds().getSize();
            caret.getValue().x += size.width;
            return true;
        }

        currentColumn.setValue(currentColumn.getValue() + _text.length());

        if (right.getCaret(currentColumn, caretColumn, caret))
        {
            // Only x is shifted because rightPoint.y is always 0.
            caret.getValue().x += rightPoint.x;
            return true;
        }

        return false;
    }

    @Override
    public void paintSelf()
    {
        final Inline right = getChild(0);

        // The dash is 3 px long, on the centre line.
        _graphics.drawLine(point.x + 1, _centerLine, point.x + 4, _centerLine);
        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }

    @Override
    protected void calculateDimensions()
    {
        final Inline right = getChild(0);

        right.calculateDimensions();

        _width = 5 + right._width;
        // The height is at least 5 even when the child is shorter.
        _height = Math.max(5, right._height);
        // The centre line copies the child's because the child sits at y 0.
        _centerLine = right._centerLine;

        point = new Point(0, 0);
        rightPoint = new Point(5, 0);

        right._x = rightPoint.x;
        right._y = rightPoint.y;
    }
}
