/*
 * Holds shared colour constants: custom RGB values plus aliases of AWT's predefined colours.
 */
package Cyrizo.WinUI.Utils;

import java.awt.Color;

public class CyrizoColorPallete {
    /**
     * All fields except PURPLE are non-final, so any class can reassign them and every later
     * reader sees the new colour.
     */
    public static Color RED = new Color( 207 , 50 , 43 );
    public static Color CYAN = Color.CYAN;
    public static Color YELLOW = new Color(255, 194, 53);//yellow
    public static Color BLUE = new Color(83,194,232);//aqua
    public static Color GRAY = Color.GRAY;
    public static Color GREEN = new Color(116,207,53);//green
    public static Color ORANGE = Color.ORANGE;
    public static Color PINK = Color.PINK;
    public static Color DARK_GRAY = Color.DARK_GRAY;
    public static Color WHITE = Color.WHITE;

    /**
     * The only final colour here, so it cannot be reassigned.
     */
    public static final Color PURPLE = new Color( 156,66,255 );
}
