/*
 * Lays out one child expression between a left and a right 4 px arc, and maps caret columns to
 * pixel rectangles inside that layout. calculateDimensions measures the child first and then sets
 * openPoint, rightPoint and closePoint. It also sets the child's own offset, so it has to run
 * before paintSelf or getCaret use those points. An arc is drawn in _errorColor when its bracket
 * character is not in _text. That same missing bracket also takes up no caret column.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Represents the parentheses for an expression
 */

public class Parentheses extends Inline
{
    private Point rightPoint;
    private Point openPoint;
    private Point closePoint;

    public Parentheses()
    {
        _color = Color.black;
        initializeBitmap();
    }

    @Override
    public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret)
    {
        // The default caret is a 2 px wide bar at x 2 spanning the full height; it is returned
        // unchanged for column 0.
        caret.setValue(new Rectangle(2, 0, 2, _height));
        final Inline right = _inlines.get(0);

        if (caretColumn == 0)
            return true;
        else if (caretColumn == currentColumn.getValue() + 1)
        {
            // The column just after the opening bracket puts the caret at x 5, past the 4 px arc
            // and its 1 px gap.
            final Dimension size = new Dimension(4, right._height);

            caret.getValue().height = _height;
            caret.getValue().x = size.width + 1;
            return true;
        }

        // The opening bracket takes one column only when "(" is present in _text.
        currentColumn.setValue(currentColumn.getValue() + (_text.indexOf("(") == -1 ? 0 : 1));

        // The child reports its caret in its own coordinates, so it is shifted by rightPoint.
        if (right.getCaret(currentColumn, caretColumn, caret))
        {
            caret.getValue().x += rightPoint.x;
            caret.getValue().y += rightPoint.y;
            return true;
        }

        if (caretColumn == currentColumn.getValue() + 1)
        {
            final Dimension size = new Dimension(4, right._height);
            caret.getValue().height = right._height;
            // The caret lands past the closing arc; a child 20 px wide gives 5 + 20 + 1 + 4 = 30.
            caret.getValue().x = (size.width + 1) + right._width + 1 + size.width;
            return true;
        }

        // The closing bracket takes one column only when ")" is present, so later siblings
        // continue the count correctly.
        currentColumn.setValue(currentColumn.getValue() + (_text.indexOf(")") == -1 ? 0 : 1));
        return false;
    }

    @Override
    public void paintSelf()
    {
        Color previousColor = _graphics.getColor();
        final Inline right = getChild(0);

        // The previous colour is restored after each arc, so only the missing bracket is tinted.
        if (_text.indexOf("(") == -1)
            _graphics.setColor(_errorColor);
        // A 90 to 270 degree sweep draws the left half of the oval, inset 2 px at the top and
        // bottom.
        _graphics.drawArc(openPoint.x, openPoint.y + 2, 4, _height - 4, 90, 180);
        _graphics.setColor(previousColor);

        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);

        if (_text.indexOf(")") == -1)
            _graphics.setColor(_errorColor);
        // A negative 180 degree sweep draws the right half, giving the closing bracket.
        _graphics.drawArc(closePoint.x, closePoint.y + 2, 4, _height - 4, 90, -180);
        _graphics.setColor(previousColor);
    }

    @Override
    protected void calculateDimensions()
    {
        final Inline right = getChild(0);

        // The child is measured first because every size and offset below is derived from it.
        right.calculateDimensions();

        final Dimension openSize = new Dimension(4, right._height);
        final Dimension closeSize = new Dimension(4, right._height);

        // For example, a child 20 px wide gives 4 + 1 + 20 + 1 + 4 = 30.
        _width = openSize.width + 1 + right._width + 1 + closeSize.width;
        _height = Math.max(openSize.height, Math.max(right._height, closeSize.height));
        _centerLine = right._centerLine;

        // Each arc is half of a 4 px wide oval: "(" ends at its box's right edge and ")" starts at
        // its box's left edge, 1 px from the inner expression on either side.
        openPoint = new Point(openSize.width / 2, 0);
        // The y offset aligns the two centre lines; because _centerLine equals the child's centre
        // line, it is always 0.
        rightPoint = new Point(openSize.width + 1, _centerLine - right._centerLine);
        closePoint = new Point((openSize.width + right._width), 0);

        right._x = rightPoint.x;
        right._y = rightPoint.y;
    }
}
