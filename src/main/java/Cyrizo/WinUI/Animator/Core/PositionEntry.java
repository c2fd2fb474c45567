/*
 * Holds one iteration's snapshot as points and a rectangle; each setter stores the object it is
 * given without copying it.
 */
package Cyrizo.WinUI.Animator.Core;

import java.awt.Point;
import java.awt.Rectangle;

public class PositionEntry {

	Point _absolutePosition;
	Point _location;
	Rectangle _boundsRectangle;
	
	public void setAbsolutePosition(Point absolutePosition) {
		_absolutePosition = absolutePosition;
	}
	public Point getAbsolutePosition() {
		return _absolutePosition;
	}

	public void setLocation(Point location) {
		_location = location;
	}
	public Point getLocation() {
		return _location;
	}

	public void setBoundsRectangle(Rectangle rectangle) {
		_boundsRectangle =rectangle;		
	}
	public Rectangle getBoundsRectangle() {
		return _boundsRectangle;
	}
	
}
