// Stand-in for the old Flamingo ribbon library's test class test.ribbon.SimpleResizableIcon: a plain coloured square.
package test.ribbon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import org.jvnet.flamingo.common.ResizableIcon;
import org.jvnet.flamingo.ribbon.JRibbonBand;

public class SimpleResizableIcon implements ResizableIcon {
	private int width;
	private int height;

	public SimpleResizableIcon(JRibbonBand.RibbonElementPriority priority, int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setDimension(Dimension dim) {
		width = dim.width;
		height = dim.height;
	}

	public int getIconWidth() {
		return width;
	}

	public int getIconHeight() {
		return height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(new Color(120, 160, 210));
		g.fillRect(x, y, width - 1, height - 1);
		g.setColor(Color.GRAY);
		g.drawRect(x, y, width - 1, height - 1);
	}
}
