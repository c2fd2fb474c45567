/*
 * Lays out an nth root with the left child as the index, raised at the top left, then a radical
 * sign, then the right child as the radicand under a bar. calculateDimensions sets the points and
 * the child offsets that paintSelf and getCaret read, so it must run first. Caret columns run
 * through the index's columns, then _text.length() columns for the operator, then the radicand's
 * columns.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Represents an Arbitrary Root expression
 */

public class Root extends Inline
{
    private Point rightPoint;
    private Point leftPoint;
    private Point point;
    private Dimension size;

    public Root()
    {
        _color = Color.black;
        _font = new Font("Verdana", Font.PLAIN, 10);
        initializeBitmap();
    }

    @Override
    public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret)
    {
        final Inline left = _inlines.get(0);
        final Inline right = _inlines.get(1);

        // The index reports a caret in its own coordinates, which is shifted by leftPoint.
        if (left.getCaret(currentColumn, caretColumn, caret))
        {
            caret.getValue().x += leftPoint.x;
            caret.getValue().y += leftPoint.y;
            return true;
        }
        else if (caretColumn > currentColumn.getValue() && caretColumn <= currentColumn.getValue() + _text.length())
        {
            // A caret inside the operator text moves to the start of the radicand, with its bottom
            // resting on the centre line.
            caret.getValue().x += rightPoint.x;
            caret.getValue().y = _centerLine - caret.getValue().height;
            return true;
        }

        // The operator's own columns are skipped before the radicand is searched.
        currentColumn.setValue(currentColumn.getValue() + _text.length());

        if (right.getCaret(currentColumn, caretColumn, caret))
        {
            caret.getValue().x += rightPoint.x;
            caret.getValue().y += rightPoint.y;
            return true;
        }

        return false;
    }

    @Override
    public void paintSelf()
    {
        final Inline left = getChild(0);
        final Inline right = getChild(1);

        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);
        // The sign is drawn as three strokes: a stroke from 5 px above point down to size.height -
        // 2, then a rise to the top, then a bar across to size.width. Because point.y is
        // _centerLine - 2, the top is y 0.
        _graphics.drawLine(point.x, point.y - 5, point.x + 3, point.y + size.height - _centerLine);
        _graphics.drawLine(point.x + 3, point.y + size.height - _centerLine,
                           point.x + 4, point.y - _centerLine + 2);
        _graphics.drawLine(point.x + 4, point.y - _centerLine + 2,
                           point.x + size.width, point.y - _centerLine + 2);
        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }

    @Override
    protected void calculateDimensions()
    {
        final Inline left = getChild(0);
        final Inline right = getChild(1);

        left.calculateDimensions();
        right.calculateDimensions();

        // A radicand 20 px wide gives a sign area 26 px wide, and the height is that of the taller
        // child.
        size = new Dimension(right._width + 6, Math.max(right._height, left._height));

        _width = size.width + left._width;
        _height = size.height;
        // Taking the larger centre line lets both children sit at a non-negative offset, before
        // the index's 5 px lift.
        _centerLine = Math.max(left._centerLine, right._centerLine);

        // The index is lifted 5 px above centre line alignment; with equal centre lines its y is
        // -5.
        leftPoint = new Point(0, _centerLine - left._centerLine - 5);
        point = new Point(left._width, _centerLine - 2);
        // The radicand starts 6 px past the index, leaving room for the sign's hook.
        rightPoint = new Point(left._width + 6, _centerLine - right._centerLine);

        left._x = leftPoint.x;
        left._y = leftPoint.y;

        right._x = rightPoint.x;
        right._y = rightPoint.y;
    }
}
