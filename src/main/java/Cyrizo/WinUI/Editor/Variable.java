/*
 * Draws a variable name as a dark red italic symbol, keeping the font family and size already in
 * _font.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Font;

/**
 * Represents a variable symbol.
 */

public class Variable extends Symbol
{
    public Variable()
    {
        _color = Color.red.darker();
        // The font family and size come from whatever _font holds once the superclass constructors
        // have run; only the style changes, and then the bitmap is rebuilt.
        _font = new Font(_font.getFamily(), Font.ITALIC, _font.getSize());
        initializeBitmap();
    }    
}
