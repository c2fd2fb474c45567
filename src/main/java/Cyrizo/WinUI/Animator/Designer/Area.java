/*
 * A region made of a list of rectangles, whose union is the area, plus a cached bounding rectangle
 * that is recomputed after each change. Added rectangles are cloned, so later edits to the
 * caller's rectangles do not reach the area. Overlapping and duplicate rectangles are kept as
 * separate entries. Point tests ask each rectangle in turn. Equality is set-like and ignores order
 * and repeats.
 */
package Cyrizo.WinUI.Animator.Designer;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.Vector;

public class Area implements IArea {
	Vector<Rectangle> rectangles = new Vector<Rectangle>();
	Rectangle _bounds = new Rectangle();
	
	public Area () {}
	
	public Area(Rectangle rectangle) {
		union(rectangle);
	}
	
	public Area(int x, int y, int width, int height) {
		union(new Rectangle(x,y,width,height));
	}

	public boolean equals(Object o) {
		// Passing something that is not an IArea throws ClassCastException, and null throws
		// NullPointerException. The two loops check containment both ways, so {A, A, B} equals {B,
		// A}.
		IArea otherArea = (IArea) o;

		// a = b <-> Cada elemento de a está em b e cada elemento de b está em a
		for (Rectangle rectangle : this.getRectangles()) {
			boolean rectangleEqualFound = false;
			for (Rectangle currentRectangle : otherArea.getRectangles()) 
				if (rectangle.equals(currentRectangle)) {
					rectangleEqualFound = true;
					break;
				}
			
			if (!rectangleEqualFound)
				return false;
		}

		for (Rectangle currentRectangle : otherArea.getRectangles())  {
			boolean rectangleEqualFound = false;
			for (Rectangle rectangle : this.getRectangles()) {
				if (rectangle.equals(currentRectangle)) {
					rectangleEqualFound = true;
					break;
				}
			}
			if (!rectangleEqualFound)
				return false;
		}

		return true;
	}
	
	@Override
	public int hashCode() {
		// Like equals, order and repeats do not matter.
		return new HashSet<Rectangle>(rectangles).hashCode();
	}

	public IArea union(Rectangle rectangle) {
		rectangles.add((Rectangle) rectangle.clone());
		calculateBounds();
		return this;
	}         
	
	/**
	 * Must not be given this same area: adding to the vector being iterated makes its iterator
	 * throw ConcurrentModificationException.
	 */
	public IArea union(IArea area) {
		for (Rectangle rectangle : area.getRectangles()) {
			rectangles.add((Rectangle) rectangle.clone());
		}
		calculateBounds();
		return this;
	}
	
	/**
	 * Rectangle.contains counts the left and top edges but not the right and bottom ones, and a
	 * zero-width or zero-height rectangle contains no point.
	 */
	public boolean contains(int x, int y) {
		for (Rectangle rectangle : rectangles) 
			if (rectangle.contains(x,y))
				return true;
		return false;		
	}

	public boolean contains(Point point) {
		return contains(point.x, point.y);
	}

	public boolean isEmpty() {
		return rectangles.size() == 0;
	}
	
	public void makeEmpty() {
		rectangles.clear();
		calculateBounds();
	}

	public Rectangle getBounds() {
		return _bounds;
	}
	
	private void calculateBounds() {
		if (rectangles.size() == 0) {
			// An empty area reports an empty rectangle at the origin.
			_bounds = new Rectangle();
		} else {
			// Copy so the stored rectangle is not modified while growing the bounds
			_bounds = (Rectangle) rectangles.get(0).clone();
			for (Rectangle rectangle : rectangles) {
				// Width and height are computed before x and y move, because they need the old
				// left and top edges. Bounds (0,0,10,10) grown by (-5,2,4,4) gives width
				// max(10,-1) - min(0,-5) = 15 and height max(10,6) - 0 = 10, then x becomes -5.
				_bounds.width = Math.max(_bounds.x + _bounds.width, rectangle.x + rectangle.width) - Math.min(_bounds.x, rectangle.x);
				_bounds.height = Math.max(_bounds.y + _bounds.height, rectangle.y + rectangle.height) - Math.min(_bounds.y, rectangle.y);
				_bounds.x = Math.min(_bounds.x, rectangle.x);
				_bounds.y = Math.min(_bounds.y, rectangle.y);
			}
		}
	}

	/**
	 * Returns a new area shifted by the point; the rectangles of this area are left where they
	 * are.
	 */
	public IArea offset(Point point) {
		IArea area = new Area();
		
		for (Rectangle rectangle : rectangles) {
			Rectangle newRectangle = (Rectangle) rectangle.clone();
			newRectangle.translate(point.x, point.y);
			area.union(newRectangle);
		}
		calculateBounds();
		return area;
	}
	
	/**
	 * Returns the live vector, not a copy, so rectangles added through it leave the cached bounds
	 * unchanged.
	 */
	public Vector<Rectangle> getRectangles() {
		return rectangles;
	}

	public IArea createCopy() {
		IArea area = new Area();
		area.union(this);
		return area;
	}
	
	public String toString() {
		StringBuilder areaString = new StringBuilder();
		for (Rectangle rectangle : rectangles) {
			areaString.append(rectangle.toString());
			areaString.append(",");
		}
		// Drops the trailing comma; an empty area gives an empty string.
		if (areaString.length() > 0)
			areaString.delete(areaString.length() - 1, areaString.length());
		return areaString.toString();
	}

}
