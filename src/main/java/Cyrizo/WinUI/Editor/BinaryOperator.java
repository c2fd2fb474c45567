/*
 * Base class for editor inlines that show two child inlines side by side with a 9×9 operator glyph
 * between them. calculateDimensions lays out the left child, the glyph and the right child on a
 * shared center line and stores their offsets. Subclasses' paintSelf and getCaret read those
 * offsets, so it must run before either. getCaret walks the left child, then this node's own text,
 * then the right child, advancing the running column as it goes.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public abstract class BinaryOperator extends Inline {
    Point rightPoint;
    Point leftPoint;
    Point point;

    public BinaryOperator() {
        _color = Color.black;
        initializeBitmap();
    }

    public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret) {
        Inline left = _inlines.get(0);
        Inline right = _inlines.get(1);
        if (left.getCaret(currentColumn, caretColumn, caret)) {
            caret.getValue().x += leftPoint.x;
            caret.getValue().y += leftPoint.y;
            return true;
        }

        // The caret column falls inside the operator's own text. For example, with currentColumn 3
        // and a one-character operator, caretColumn 4 matches and the caret moves to the right
        // child's x.
        if (caretColumn> currentColumn.getValue() && caretColumn <= (currentColumn.getValue() + _text.length())) {
             caret.getValue().x += rightPoint.x;
             caret.getValue().y += _centerLine - caret.getValue().height / 2;
             return true;
        }

        currentColumn.setValue(currentColumn.getValue() + _text.length());
        if (right.getCaret(currentColumn, caretColumn, caret)) {
            caret.getValue().x += rightPoint.x;
            caret.getValue().y += rightPoint.y;
            return true;
        }
        return false;
    }

    protected void paintError() {
        _graphics.setColor(Color.red);
        _graphics.drawLine(point.x, point.y, point.x + getComponentSize().width, point.y);
    }

    protected void calculateDimensions() {
        Inline left = getChild(0);
        Inline right = getChild(1);
        left.calculateDimensions();
        right.calculateDimensions();
        Dimension size = getComponentSize();
        _width = size.width + right._width + left._width;
        _centerLine = Math.max(right._centerLine, left._centerLine);
        // Height is the center line plus the deepest part below it: half the glyph height, or
        // either child's depth below its own center line.
        _height = _centerLine + Math.max(size.height / 2, Math.max(right._height - right._centerLine, left._height - left._centerLine));
        leftPoint = new Point(0, _centerLine - left._centerLine);
        point = new Point(left._width, _centerLine - size.height / 2);
        rightPoint = new Point(left._width + size.width, _centerLine - right._centerLine);
        left._x = leftPoint.x;
        left._y = leftPoint.y;
        right._x = rightPoint.x;
        right._y = rightPoint.y;
    }

    protected Dimension getComponentSize() {
        return new Dimension(9, 9);
    }
}
