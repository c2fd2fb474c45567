package Cyrizo.WinUI.Utils;

import java.awt.geom.Line2D;

public class GraphicsUtils {
	/** Pixels taken off the second end, so a projection line stops short of the object it points at. */
	public static final int TRIM = 4;

	public static void trimProjectionLine(Line2D.Double line) {
		double length = line.getP1().distance(line.getP2());
		// A 10-pixel line keeps 0.6 of its length. A line shorter than TRIM collapses to P1, and
		// zero length avoids dividing by zero.
		double keep = Math.max(0, length - TRIM) / (length == 0 ? 1 : length);
		line.x2 = line.x1 + (line.x2 - line.x1) * keep;
		line.y2 = line.y1 + (line.y2 - line.y1) * keep;
	}
}
