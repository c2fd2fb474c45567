/*
 * Editor inline that renders its one child as a fraction: 'd' plus the child above a horizontal
 * bar, and 'dt' below it with the 't' in dark red italics. calculateDimensions sizes both rows
 * from font metrics, centers them and stores the points that paintSelf and paintError draw at, so
 * it must run first. getCaret maps a text column to a caret spanning the whole node, this node's
 * text, or the child.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

public class Differencial extends Inline {
    private Point rightPoint, fractionPoint, dPoint, dtPoint, tPoint;

    public Differencial() {
        _color = Color.black;
        initializeBitmap();
    }

    public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret) {
        Inline right = _inlines.get(0);
        caret.setValue(new Rectangle(0, 0, 2, right._height));

        // A caret exactly at this node's starting column spans the full node height at the left
        // edge, replacing the child-height default set above.
        if (caretColumn == currentColumn.getValue()) {
            caret.getValue().x = 0;
            caret.getValue().y = 0;
            caret.getValue().height = _height;
            return true;
        }

        if (caretColumn > currentColumn.getValue() && caretColumn <= (currentColumn.getValue() + _text.length())) {
            caret.getValue().x += rightPoint.x;
            caret.getValue().y = rightPoint.y;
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

    protected void calculateDimensions() {
        Inline right = getChild(0);
        right.calculateDimensions();
        Dimension dSize, tSize, dRightSize, dtSize;
        Font tFont;

        dSize = _graphics.getFontMetrics(_font).getStringBounds("d", _graphics).getBounds().getSize();
        tFont = new Font(_font.getFamily(), Font.ITALIC, _font.getSize());
        tSize = _graphics.getFontMetrics(tFont).getStringBounds("t", _graphics).getBounds().getSize();

        dRightSize = new Dimension(dSize.width + right._width, Math.max(dSize.height, right._height));
        dtSize = new Dimension(dSize.width + tSize.width, Math.max(dSize.height, tSize.height));

        _width = Math.max(dRightSize.width, dtSize.width) + 2;
        _height = dRightSize.height + dtSize.height + 4;
        _centerLine = dRightSize.height + 2;
        // Each row is centered horizontally: half the width minus half the row width, plus one.
        // Each baseline sits a quarter of the row height above the bottom of its row.
        dPoint = new Point(_width / 2 - dRightSize.width / 2 + 1, dRightSize.height - dRightSize.height / 4);
        dtPoint = new Point(_width / 2 - dtSize.width / 2 + 1, _centerLine + 2 + dtSize.height / 2 + dtSize.height / 4 );
        tPoint = new Point(_width / 2 - dtSize.width / 2 + dSize.width + 1, _centerLine + 2 + dtSize.height / 2 + dtSize.height / 4);
        fractionPoint = new Point(1, _centerLine);
        rightPoint = new Point(_width / 2 - dRightSize.width / 2 + dSize.width + 1, 0);
        right._x = rightPoint.x;
        right._y = rightPoint.y;
    }

    protected void paintError() {
        _graphics.setColor(Color.red);
        _graphics.drawLine(fractionPoint.x, fractionPoint.y + 2, _width, fractionPoint.y + 2);
    }

    protected void paintSelf() {
        Inline right = getChild(0);
        _graphics.drawString("d", dPoint.x, dPoint.y);
        _graphics.drawImage(right._bitmap, rightPoint.x, rightPoint.y, null);
        _graphics.drawLine(fractionPoint.x, fractionPoint.y, _width, fractionPoint.y);
        _graphics.drawString("d", dtPoint.x, dtPoint.y);
        
        // Saves the current color so the 't' can be drawn in dark red, then restores that color
        // for later drawing on _graphics.
        Color previousColor = _graphics.getColor();
        _graphics.setColor(Color.red.darker());
        _graphics.setFont(new Font(_font.getFamily(), Font.ITALIC, _font.getSize()));
        _graphics.drawString("t", tPoint.x, dtPoint.y);
        _graphics.setColor(previousColor);
    }
}
