/*
 * Stacks its child equations vertically behind a left bracket. calculateDimensions sizes each
 * child, sums their heights and keeps the widest, and paintSelf copies each child's bitmap below
 * the previous one before drawing the bracket. getCaret walks the children in order, checking this
 * node's own text columns before each child's columns.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Rectangle;

public class Equations extends Inline
{
    /**
     * Horizontal space kept for the bracket; children are drawn and carets placed this far right.
     */
    int _bracketWidth;

    public Equations()
    {
        _color = Color.black;
        initializeBitmap();
    }

    @Override
    public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret)
    {
        int h = 0;
        for (Inline equation : getInlines())
        {
            h += equation.getHeight();

            // The caret ref must already hold a rectangle: x is overwritten and y is added to,
            // placing the caret at the bracket edge at the top of this equation.
            if (caretColumn > currentColumn.getValue() && caretColumn <= currentColumn.getValue() + _text.length())
            {
                caret.getValue().x = _bracketWidth;
                caret.getValue().y += h - equation.getHeight();

                return true;
            }
            // The node's own text length is counted again before each child, so with n children it
            // takes up n times its length in columns.
            currentColumn.setValue(currentColumn.getValue() + _text.length());

            if (equation.getCaret(currentColumn, caretColumn, caret))
            {
                caret.getValue().x += _bracketWidth;
                caret.getValue().y += h - equation.getHeight();
                return true;
            }
        }

        return false;
    }

    @Override
    protected void calculateDimensions()
    {
        _height = 0;
        _width = 0;

        _bracketWidth = 4;

        for (Inline equation : getInlines())
        {
            equation.calculateDimensions();

            if (_width < equation._width)
            {
                _width = equation._width;
            }

            _height += equation._height;
        }

        _height = Math.max(10, _height);
        _width += _bracketWidth;
        _centerLine = _height / 2;
    }

    /**
     * Errors add nothing to this node's drawing.
     */
    @Override
    protected void paintError()
    {
    }

    @Override
    protected void paintSelf()
    {
        int height = 0;
        for (Inline equation : getInlines())
        {
            _graphics.drawImage(equation._bitmap, _bracketWidth, height, null);
            height += equation._height;
        }
        // Top stroke, vertical line at x 1 and bottom stroke form the bracket.
        _graphics.drawLine(_bracketWidth - 1, 2, 1, 2);
        _graphics.drawLine(1, 2, 1, _height);
        _graphics.drawLine(_bracketWidth - 1, _height - 1, 1, _height - 1);
    }
}
