/*
 * A symbol inline that displays the letter e in dark green.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;

public class E extends Symbol
{
    public E()
    {
        _color = Color.green.darker();
        initializeBitmap();
    }

    @Override
    public String getSymbolText()
    {
        return "e";
    }
}
