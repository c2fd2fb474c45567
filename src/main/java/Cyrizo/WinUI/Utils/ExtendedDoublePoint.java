package Cyrizo.WinUI.Utils;

import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * A double-precision point that can be moved and rounded to an integer Point.
 */
public class ExtendedDoublePoint extends Point2D.Double {

	public ExtendedDoublePoint() {
	}

	public ExtendedDoublePoint(double x, double y) {
		super(x, y);
	}

	public ExtendedDoublePoint(Point2D point) {
		super(point.getX(), point.getY());
	}

	public Point toPoint() {
		// Math.round sends halves upward: 2.5 gives 3 and -2.5 gives -2.
		return new Point((int)Math.round(x), (int)Math.round(y));
	}

	public void translate(double dx, double dy) {
		// The point moves in place, with no copy made.
		x += dx;
		y += dy;
	}
}
