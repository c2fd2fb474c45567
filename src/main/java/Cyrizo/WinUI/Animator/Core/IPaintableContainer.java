/*
 * Contract for a selectable container drawn inside an animation container. It places itself in
 * graphics coordinates, carries a name and a case number, scales along x and y, and reports scale
 * changes to listeners.
 */
package Cyrizo.WinUI.Animator.Core;

import Cyrizo.WinUI.Animator.Designer.IContainer;
import Cyrizo.WinUI.Animator.Designer.ISelectable;

import java.awt.Point;

/**
 * A container drawn in an animation container, placed in graphics (y-down) or user (y-up)
 * coordinates.
 */
public interface IPaintableContainer extends IContainer, ISelectable {
	public IAnimationContainer getAnimationContainer();
	public void setAnimationContainer(IAnimationContainer animationContainer);

	/**
	 * Location and absolute position can differ: a vector, for example, draws from the first to
	 * the second.
	 */
	public Point getGraphicsLocation();
	public Point getGraphicsAbsolutePosition();
	public void setLocationInGraphicsCoords(Point location);
	public void setAbsolutePositionInGraphicsCoords(Point position);
	public void moveAndResizeInGraphicsCoords(int left, int top, int right, int bottom);

	public String getName();
	public void setName(String name);

	/**
	 * The case index; Variable passes it on to its property proxy when it changes.
	 */
	public int getSituation();
	public void setSituation(int situation);

	public double getXScale();
	public void setXScale(double scale);
	public double getYScale();
	public void setYScale(double scale);

	public void addPaintableContainerListener(IPaintableContainerListener listener);
	public void removePaintableContainerListener(IPaintableContainerListener listener);
}
