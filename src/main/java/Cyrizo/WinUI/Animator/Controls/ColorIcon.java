/*
 * Icon that paints a rectangle filled with one colour and outlined in gray, 16 by 16 unless its
 * size is changed.
 */
package Cyrizo.WinUI.Animator.Controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A filled swatch of one colour with a gray border.
 */
public class ColorIcon implements Icon {
	Color _color;
	int _width = 16;
	int _height = 16;

	public ColorIcon(Color color) {
		_color = color;
	}

	public void setWidth(int width) {
		_width = width;
	}

	public void setHeight(int height) {
		_height = height;
	}

	public int getIconWidth() {
		return _width;
	}

	public int getIconHeight() {
		return _height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(_color);
		g.fillRect(x, y, _width - 1, _height - 1);
		g.setColor(Color.GRAY);
		// The gray outline is drawn after the fill and over its edge, and stays within the icon's
		// width and height.
		g.drawRect(x, y, _width - 1, _height - 1);
	}
}
