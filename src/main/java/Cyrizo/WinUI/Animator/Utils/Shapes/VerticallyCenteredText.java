/*
 * Draws one string in a chosen font, with its baseline half the font's line height below a given
 * y. Either the text is right-aligned so it ends at an end position, or it is left-aligned from a
 * start position. The graphics object passed in measures the text and also draws it. The
 * end-position constructor sets the baseline at once; with the other constructor, setStartPosition
 * must run before paint.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

/**
 * A class that draws textual data
 */
public class VerticallyCenteredText
{
    String _text;
    Point _endPosition;
    Font _font;
    /**
     * Null until the end-position constructor or setStartPosition sets it; paint needs it.
     */
    Point _firstCharacterBaselinePosition;
    Graphics2D _graphics;
    /**
     * Taken from the font in use when a position is computed; the width is set only by the
     * end-position constructor.
     */
    int _textHeight;
    int _textWidth;

    public VerticallyCenteredText(String text, Graphics2D graphics)
    {
        this.initializeDefaultParameters();

        this._text = text;
        this._graphics = graphics;
    }

    public VerticallyCenteredText(String text, Point endPosition, Graphics2D graphics)
    {
        this(text, graphics);
        this._endPosition = endPosition;
        this._firstCharacterBaselinePosition = this.calculateFirstCharatherBaseLinePosition();
    }

    private void initializeDefaultParameters()
    {
        // Default font for every instance, changed later only through setItalic and setSize.
        this._font = new Font("Tahoma", Font.PLAIN, 10);
    }

    public Font getFont()
    {
        return this._font;
    }

    public int getHeight()
    {
        return this._textHeight;
    }

    public int getWidth()
    {
        return this._textWidth;
    }

    public Point getFirstCharatherBaselinePosition()
    {
        return this._firstCharacterBaselinePosition;
    }

    public Point getEndPosition()
    {
        return this._endPosition;
    }

    public Graphics2D getGraphics()
    {
        return this._graphics;
    }

    /**
     * Right-aligns the text to the end position: end (100,50), line height 12 and text width 30
     * give a baseline start of (70,56).
     */
    private Point calculateFirstCharatherBaseLinePosition()
    {
        FontMetrics metrics = this._graphics.getFontMetrics(this._font);
        this._textHeight = metrics.getHeight();
        this._textWidth = metrics.stringWidth(this._text);
        
        // Y
        int firstCharatherY = (int)Math.round(this._endPosition.y + this._textHeight / 2d);
        
        //X
        int firstCharatherX = this._endPosition.x - this._textWidth;
        
        return new Point(firstCharatherX, firstCharatherY);
    }
    
    /**
     * Left-aligns at the given point with the same vertical offset. It updates the height but not
     * the width, and the end position stays as it was.
     */
    public void setStartPosition(Point position)
    {
        FontMetrics metrics = this._graphics.getFontMetrics(this._font);
        this._textHeight = metrics.getHeight();
        
        // Y
        int firstCharatherY = (int)Math.round(position.y + this._textHeight / 2d);
        
        //X
        int firstCharatherX = position.x;
        this._firstCharacterBaselinePosition = new Point(firstCharatherX,firstCharatherY);
    }

    public void setItalic(boolean isItalic)
    {
        String fontName = this._font.getName();
        int fontSize = this._font.getSize();
        int fontStyle = this._font.getStyle();
        // Style is a bit mask, so OR sets italic and AND-NOT clears it while any bold bit stays;
        // Font is immutable, so a new one replaces the old.
        if(isItalic)
            fontStyle|=Font.ITALIC;
        else
            fontStyle&=~Font.ITALIC;
        this._font = new Font(fontName, fontStyle, fontSize);
    }

    /**
     * Keeps the name and style; an already computed position is not recalculated for the new size.
     */
    public void setSize(int size)
    {
        String fontName = this._font.getName();
        int fontStyle = this._font.getStyle();
        this._font = new Font(fontName, fontStyle, size);
    }

    public void paint()
    {
        this._graphics.setRenderingHint(
            RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        // The font and the hint stay set on the shared graphics object after paint returns.
        this._graphics.setFont(this._font);
        this._graphics.drawString(this._text, this._firstCharacterBaselinePosition.x, this._firstCharacterBaselinePosition.y);
    }
    
}
