/*
 * Editor inline that shows a Greek capital delta followed by one child inline. calculateDimensions
 * measures the delta with the current font, places the child just right of it and takes the
 * child's center line. paintSelf draws the symbol and then the child's bitmap. getCaret maps a
 * text column to a caret rectangle.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class Delta extends Inline {
    private Point rightPoint;
    private Point point;

    public Delta() {
        _color = Color.black;
        initializeBitmap();
    }

    public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret) {
        Inline right = _inlines.get(0);

        // A column inside this node's own text puts the caret just after the delta glyph.
        // Otherwise the column count advances past that text, and the child is searched with its
        // caret shifted right by the delta's width.
        if (caretColumn > currentColumn.getValue() && caretColumn <= (currentColumn.getValue() + _text.length())) {
            Dimension size = _graphics.getFontMetrics(_font).getStringBounds("\u0394", _graphics).getBounds().getSize();
            caret.getValue().x += size.width;
            return true;
        }

        currentColumn.setValue(currentColumn.getValue() + _text.length());
        if (right.getCaret(currentColumn, caretColumn, caret)) {
            caret.getValue().x += rightPoint.x;
            return true;
        }
        return false;
    }

    public void paintSelf() {
        Inline right = getChild(0);
        _graphics.drawString("\u0394", point.x, _height - _height / 4);
        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
    }

    protected void calculateDimensions() {
        Inline right = getChild(0);
        right.calculateDimensions();
        Dimension size = _graphics.getFontMetrics(_font).getStringBounds("\u0394", _graphics).getBounds().getSize();
        _width = size.width + right._width;
        _height = Math.max(size.height, right._height);
        _centerLine = right._centerLine;
        point = new Point(1, 0);
        rightPoint = new Point(size.width, 0);
        right._x = rightPoint.x;
        right._y = rightPoint.y;
    }
}
