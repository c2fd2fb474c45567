/*
 * Draws one line of text as a leaf node. The text comes from getSymbolText, which returns _text
 * unless a subclass overrides it, and font metrics set the node's size. The class maps caret
 * columns to pixels and pixels back to columns, and paints the selection and an error mark. Caret
 * columns are counted by getText().length(), while the pixels come from the drawn symbol text, so
 * positions are clamped to the drawn length. An empty symbol is drawn as a 5 by 5 box in
 * _errorColor. calculateDimensions sets point and must run before any painting.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

/**
 * Base type for expression symbols
 */

public class Symbol extends Inline
{
    protected Point point;

    public Symbol()
    {
        _color = Color.red.darker();
        initializeBitmap();
    }

    public String getSymbolText()
    {
        return _text;
    }

    @Override
    public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret)
    {
        // The caret restarts as a 2 px bar at x 2 spanning the full height; later steps only shift
        // it.
        caret.setValue(new Rectangle(2, 0, 2, _height));

        // An empty symbol at the current column, or column 0 when this symbol starts the text,
        // keeps the caret at the left edge.
        if ((getSymbolText().length() == 0 && caretColumn == currentColumn.getValue()) || caretColumn == 0 && _start == 0)
            return true;
        else if (caretColumn > currentColumn.getValue() && caretColumn <= currentColumn.getValue() + getText().length())
        {
            // With text "ab", currentColumn 3 and caretColumn 4, the prefix is "a" and the caret
            // moves by its width.
            final String textBeforeCaret = getSymbolText().substring(0, Math.min(getSymbolText().length(), caretColumn - currentColumn.getValue()));
            caret.getValue().x += _graphics.getFontMetrics(_font).getStringBounds(textBeforeCaret, _graphics).getBounds().width;
            return true;
        }

        // The count advances past this symbol so that the next sibling carries on from the right
        // column.
        currentColumn.setValue(currentColumn.getValue() + getText().length());

        return false;
    }

    @Override
    public void paintSelf()
    {
        // Glyphs are drawn without antialiasing, which is switched back on afterwards.
        _graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

        // The baseline sits at three quarters of the height; a height of 16 gives y 12.
        if (getSymbolText().length() != 0)
            _graphics.drawString(getSymbolText(), point.x, _height - (_height / 4));
        else
        {
            final Color previousColor = _graphics.getColor();
            _graphics.setColor(_errorColor);
            _graphics.drawRect(2, _centerLine - 2, 5, 5);
            _graphics.setColor(previousColor);
        }

        _graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }

    @Override
    protected void paintSelection()
    {
        _graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        final Color previousColor = _graphics.getColor();
        _graphics.setColor(_selectionColor);

        if (getSymbolText().length() != 0)
        {
            final FontMetrics fontMetrics = _graphics.getFontMetrics(_font);

            // Selection columns are absolute, so _start is subtracted to index into the text. They
            // count getText(), so they are clamped because the drawn symbol text may be shorter.
            final String gapText = getSymbolText().substring(0, Math.min(getSymbolText().length(), _textSelection.startColumn - _start));
            final int gapWidth = fontMetrics.getStringBounds(gapText, _graphics).getBounds().width;

            // The selection end column is inclusive, hence the + 1; with _start 10 and selection
            // 11 to 12 on "abc", the gap is "a" and the selection is "bc".
            final String selectionText = getSymbolText().substring(gapText.length(), Math.min(getSymbolText().length(), _textSelection.endColumn - _start + 1));
            final int selectionWidth = fontMetrics.getStringBounds(selectionText, _graphics).getBounds().width;

            _graphics.fillRect(point.x + gapWidth,
                               point.y,
                               selectionWidth,
                               _height);
        }
        else
            _graphics.fillRect(2, _centerLine - 2, 5, 5);

        _graphics.setColor(previousColor);
    }

    @Override
    protected void paintError()
    {
        // A red line is drawn at point.y, which is 0 after layout, across the measured text width.
        _graphics.setColor(Color.red);
        _graphics.drawLine(point.x, point.y, point.x + getComponentSize().width, point.y);
    }

    @Override
    protected void calculateDimensions()
    {
        final Dimension size = getComponentSize();

        // The measured width already includes 2 px; 3 more are added so that the text, drawn from
        // x 2, has room on both sides.
        _width = size.width + 3;
        _height = size.height;
        // For example, a height of 16 gives a centre line at 7.
        _centerLine = _height/2 - 1;

        point = new Point(2, 0);
    }

    private Dimension getComponentSize()
    {
        // Measuring "Wy" covers a tall capital and a descender, so every symbol in a font gets the
        // same height whatever its text.
        final int height = _graphics.getFontMetrics(_font).getStringBounds("Wy", _graphics).getBounds().getSize().height;
        int width;

        if (getSymbolText().length() != 0)
            width = _graphics.getFontMetrics(_font).getStringBounds(getSymbolText(), _graphics).getBounds().width + 2;
        else
            width = 5;

        return new Dimension(width, height);
    }

    @Override
    protected boolean getCaretColumn(Point point, Ref<Integer> caretColumn, int x, int y)
    {
        // The hit box is in the caller's coordinates, so the given offsets are added to this
        // node's position.
        final Rectangle box = new Rectangle(_x + x, _y + y, _width, _height);

        if (!box.contains(point))
            return false;

        final FontMetrics fontMetrics = _graphics.getFontMetrics(_font);

        // Prefixes grow one character at a time, and the first column whose right edge lies past
        // the click wins; a click past every glyph returns _end.
        for (int column = 0; column < _text.length(); ++column)
        {
            final int width = fontMetrics.stringWidth(_text.substring(0, column + 1));

            if (point.x < _x + x + this.point.x + width)
            {
                caretColumn.setValue(column + _start);
                return true;
            }
        }

        caretColumn.setValue(_end);
        return true;
    }
}
