/*
 * Symbol drawn in dark green; the bitmap is rebuilt so its graphics use that color.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;

public class Number extends Symbol
{
	public Number()
	{
		this._color = Color.green.darker();
		this.initializeBitmap();
	}
}
