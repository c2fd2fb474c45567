/*
 * Supplies the Greek letter pi as the symbol text, drawn in dark green 12 point Times New Roman,
 * and relies on Symbol for layout, caret and painting.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Font;

/**
 * Represents the pi symbol.
 */
public class Pi extends Symbol
{
    public Pi()
    {
        _color = Color.green.darker();
        _font = new Font("Times New Roman", Font.PLAIN, 12);
        initializeBitmap();
    }

    @Override
    public String getSymbolText()
    {
        // The drawn text is fixed whatever _text holds, while Symbol still counts caret columns by
        // getText().
        return "\u03c0";
    }
}
