/*
 * Lays out and paints a two-child inline as a stacked fraction, with the first child centered
 * above a horizontal bar and the second centered below it. calculateDimensions must run before
 * getCaret or paintSelf, because it computes the offsets both of them read. Caret lookup counts
 * columns through the top child, then this node's own text, then the bottom child.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

public class Division extends Inline
{
    /**
     * Offsets inside this node's bitmap of the lower child, the upper child and the bar; all are
     * null until calculateDimensions runs.
     */
    private Point rightPoint;
    private Point leftPoint;
    private Point point;

    public Division()
    {
        _color = Color.black;
        initializeBitmap();
    }

    @Override
    public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle>caret)
    {
        Inline left = _inlines.get(0);
        Inline right = _inlines.get(1);

        // A child reports its caret relative to itself, so the caret is shifted by that child's
        // offset.
        if (left.getCaret(currentColumn, caretColumn, caret))
        {
            caret.getValue().x += leftPoint.x;
            caret.getValue().y += leftPoint.y;
            return true;
        }

        // Columns just past the top child, up to this node's text length, belong to the bar; e.g.
        // with currentColumn 3 and text length 1, only caretColumn 4 lands here and gets a 2-pixel
        // caret running from the lower child's top to the bottom edge.
        if (caretColumn > currentColumn.getValue() && caretColumn <= currentColumn.getValue() + _text.length())
        {
            caret.setValue(new Rectangle(rightPoint.x, rightPoint.y, 2, _height - rightPoint.y));
            return true;
        }
        currentColumn.setValue(currentColumn.getValue() + _text.length());

        if (right.getCaret(currentColumn, caretColumn,caret))
        {
            caret.getValue().x += rightPoint.x;
            caret.getValue().y += rightPoint.y;
            return true;
        }

        return false;
    }

    @Override
    protected void calculateDimensions()
    {
        Inline left = getChild(0), right = getChild(1);

        left.calculateDimensions();
        right.calculateDimensions();

        // E.g. a 20x10 top child and a 30x12 bottom child give width 30, height 26 and the bar at
        // y 12, with 2 pixels of gap on each side; the top child sits at x 5 and the bottom one at
        // (0, 14).
        _width = Math.max(left._width, right._width);
        _height = right._height + left._height + 4;
        _centerLine = left._height + 2;

        leftPoint = new Point((_width - left._width) / 2, 0);
        point = new Point(0, _centerLine);
        rightPoint = new Point((_width - right._width) / 2, _centerLine + 2);

        left._x = leftPoint.x;
        left._y = leftPoint.y;
        right._x = rightPoint.x;
        right._y = rightPoint.y;
    }

    @Override
    protected void paintError()
    {
        _graphics.setColor(Color.red);
        _graphics.drawLine(0, _centerLine + 2, _width, _centerLine + 2);
    }

    @Override
    protected void paintSelf()
    {
        Inline left = getChild(0), right = getChild(1);

        _graphics.drawImage(left._bitmap, leftPoint.x, leftPoint.y, null);
        _graphics.drawLine(0, _centerLine, _width, _centerLine);
        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }

}
