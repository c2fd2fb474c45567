/*
 * Declares a region built from rectangles, with union, hit tests, bounds, copying and shifting by
 * a point.
 */
package Cyrizo.WinUI.Animator.Designer;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public interface IArea {
    public IArea union(Rectangle rectangle);
    public IArea union(IArea area);
    public boolean contains(int x, int y);
    public boolean contains(Point point);
    public boolean isEmpty();
    public void makeEmpty();
    public Rectangle getBounds();
    public IArea createCopy();
    public IArea offset(Point point);
    public Vector<Rectangle> getRectangles();
}
