/*
 * Puts four corner handles around a paintable container and turns a drag of any handle into a new
 * size for that container. addHandles registers the handles as children of the selection, hooks
 * each handle's locationChanged to a corner-specific method and gives each a diagonal resize
 * cursor. Each corner method rebuilds the four edges from the moved handle and the diagonally
 * opposite handle, hands them to the owner's moveAndResize, then lays all four handles out again
 * from the owner's bounding rectangle. The constructor does not position the handles; create does
 * that once the object is fully built.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

public class ResizeSelection extends Selection {

	/**
	 * Corner handles, also held in the inherited component list; each corner method reads the
	 * opposite corner's field to find the edges that stay fixed.
	 */
	IHandle topLeftHandle;
	IHandle topRightHandle;
	IHandle bottomLeftHandle;
	IHandle bottomRightHandle;
	
	public ResizeSelection(IPaintableContainer paintableContainer) {
		// All four handles share the owner's animation container and are built with 3 as their
		// margin.
		this(paintableContainer, 
			new Handle(paintableContainer.getAnimationContainer(), 3), 
			new Handle(paintableContainer.getAnimationContainer(), 3),
			new Handle(paintableContainer.getAnimationContainer(), 3),
			new Handle(paintableContainer.getAnimationContainer(), 3));
	}

	/**
	 * Accepts any four handles; they are registered and wired to their corner methods here but
	 * stay unpositioned until repositionHandles runs.
	 */
	protected ResizeSelection(IPaintableContainer control, 
			IHandle topLeftHandle, 
			IHandle topRightHandle, 
			IHandle bottomLeftHandle, 
			IHandle bottomRightHandle) {
		super(control);
		
		this.topLeftHandle = topLeftHandle;
		this.topRightHandle = topRightHandle;
		this.bottomLeftHandle = bottomLeftHandle;
		this.bottomRightHandle = bottomRightHandle;
		
		addHandles();
	}

	
	
	/**
	 * Builds the selection, then positions the handles. Making that call here rather than in the
	 * constructor means an override of repositionHandles in a subclass runs only after the
	 * subclass's fields are set, since Java runs superclass constructors first.
	 */
	public static ISelection create(IPaintableContainer control) {
		ResizeSelection selection = new ResizeSelection(control);
		selection.repositionHandles();
		
		return selection;
	}
	
	/**
	 * Same as the create above, but with caller-supplied handles.
	 */
	public static ISelection create(IPaintableContainer control, 
			IHandle topLeftHandle, 
			IHandle topRightHandle, 
			IHandle bottomLeftHandle, 
			IHandle bottomRightHandle) {

		ResizeSelection selection = new ResizeSelection(control,
				topLeftHandle, topRightHandle, bottomLeftHandle, bottomRightHandle);
		selection.repositionHandles();
		
		return selection;
	}	
	
	/**
	 * Adding the handles to _components lets the inherited paint, getBounds and setIsDimmed reach
	 * them. Each listener acts only on locationChanged and ignores every other event, so a resize
	 * follows any location change of a handle, whatever caused it.
	 */
	private void addHandles() {
		_components.add(topLeftHandle);
		_components.add(topRightHandle);
		_components.add(bottomLeftHandle);
		_components.add(bottomRightHandle);
		
		topLeftHandle.addComponentListener(new IComponentListener() {

			@Override
			public void mouseMove(Object sender) {}

			@Override
			public void mouseLeftButtonPressed(Object sender) {}

			@Override
			public void mouseLeftButtonRelease(Object sender) {}

			@Override
			public void mouseLeftButtonClick(Object sender) {}

			@Override
			public void mouseLeftButtonDoubleClick(Object sender) {}

			@Override
			public void locationChanged(Object sender) {
				topLeftLocationChanged((IHandle)sender);
			}

			@Override
			public void positionChanged(Object sender) {}

			@Override
			public void boundsChanged(Object sender) {}

			@Override
			public void mouseEntered(Object sender) {	}

			@Override
			public void mouseExited(Object sender) { }
		});		

		topRightHandle.addComponentListener(new IComponentListener() {

			@Override
			public void mouseMove(Object sender) {}

			@Override
			public void mouseLeftButtonPressed(Object sender) {}

			@Override
			public void mouseLeftButtonRelease(Object sender) {}

			@Override
			public void mouseLeftButtonClick(Object sender) {}

			@Override
			public void mouseLeftButtonDoubleClick(Object sender) {}

			@Override
			public void locationChanged(Object sender) {
				topRightLocationChanged((IHandle) sender);
			}

			@Override
			public void positionChanged(Object sender) {}

			@Override
			public void boundsChanged(Object sender) {}

			@Override
			public void mouseEntered(Object sender) { }

			@Override
			public void mouseExited(Object sender) { }
		});
		
		
		bottomLeftHandle.addComponentListener(new IComponentListener() {

			@Override
			public void mouseMove(Object sender) { }

			@Override
			public void mouseLeftButtonPressed(Object sender) {}

			@Override
			public void mouseLeftButtonRelease(Object sender) {}

			@Override
			public void mouseLeftButtonClick(Object sender) {}

			@Override
			public void mouseLeftButtonDoubleClick(Object sender) {}

			@Override
			public void locationChanged(Object sender) {
				bottomLeftLocationChanged((IHandle)sender);
			}

			@Override
			public void positionChanged(Object sender) {}

			@Override
			public void boundsChanged(Object sender) {}

			@Override
			public void mouseEntered(Object sender) { }

			@Override
			public void mouseExited(Object sender) { }
		});

		bottomRightHandle.addComponentListener(new IComponentListener() {

			@Override
			public void mouseMove(Object sender) { }

			@Override
			public void mouseLeftButtonPressed(Object sender) {}

			@Override
			public void mouseLeftButtonRelease(Object sender) {}

			@Override
			public void mouseLeftButtonClick(Object sender) {}

			@Override
			public void mouseLeftButtonDoubleClick(Object sender) {}

			@Override
			public void locationChanged(Object sender) {
				bottomRightLocationChanged((IHandle)sender);
			}

			@Override
			public void positionChanged(Object sender) {}

			@Override
			public void boundsChanged(Object sender) {}

			@Override
			public void mouseEntered(Object sender) { }

			@Override
			public void mouseExited(Object sender) { }
		});
		
		
		// Cursor directions match the corners, from north-west for top left to south-east for
		// bottom right.
		topLeftHandle.setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
		topRightHandle.setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
		bottomLeftHandle.setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
		bottomRightHandle.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
	}
	

	
	/**
	 * Applies the edges to the owner first, then lays the handles out from the owner's resulting
	 * bounding rectangle, so the handles end up at whatever bounds the owner actually takes.
	 */
	private void repositionHandles(int left, int top, int right, int bottom) {
		_ownerComponent.moveAndResize(left, top, right, bottom);
		
		repositionHandles();
	}
	
	/**
	 * Inverts the offset used in repositionHandles: a handle at x - margin - 1 gives back edge x.
	 * Example: margin 3 and handle at (6, 14) give left 10 and top 10. The opposite edges come from
	 * the bottom right corner, which stays put.
	 */
	private void topLeftLocationChanged(IHandle sender) {
		ExtendedDoublePoint location = sender.getLocation(); 
		int margin = sender.getMargin();
		
		// ExtendedDoublePoint holds doubles, so each edge is rounded to the nearest whole pixel; a
		// handle at x 6.5 with margin 3 gives left 11.
		int left = (int)Math.round(location.x + margin + 1);
		int top = (int)Math.round(location.y - margin - 1);
	
		// Right and bottom come from the bottom right handle but use the dragged handle's margin;
		// the two margins are equal when the handles come from the public constructor.
		int right = (int)Math.round(bottomRightHandle.getLocation().x - margin - 1);
		int bottom = (int)Math.round(bottomRightHandle.getLocation().y + margin + 1);
		
		repositionHandles(left, top, right, bottom);
	}
	
	/**
	 * A top right drag sets top and right; the bottom left handle, the diagonally opposite corner,
	 * supplies left and bottom.
	 */
	private void topRightLocationChanged(IHandle handle) {
		ExtendedDoublePoint location = handle.getLocation();
		int margin = handle.getMargin();
		
		int left = (int)Math.round(bottomLeftHandle.getLocation().x + margin + 1);
		int top = (int)Math.round(location.y - margin - 1);
	
		// With margin 3, a handle dragged to x 54 gives right 50, matching the layout, which puts
		// this handle at right + margin + 1.
		int right = (int)Math.round(location.x - margin - 1);
		int bottom = (int)Math.round(bottomLeftHandle.getLocation().y + margin + 1);
		
		repositionHandles(left, top, right, bottom);		
	}
	
	/**
	 * A bottom left drag sets left and bottom; the top right handle supplies top and right.
	 */
	private void bottomLeftLocationChanged(IHandle handle) {
		ExtendedDoublePoint location = handle.getLocation(); 
		int margin = handle.getMargin();
		
		int left = (int)Math.round(location.x + margin + 1);
		int top = (int)Math.round(topRightHandle.getLocation().y - margin - 1);
	
		int right = (int)Math.round(topRightHandle.getLocation().x - margin - 1);
		int bottom = (int)Math.round(location.y + margin + 1);
		
		repositionHandles(left, top, right, bottom);		
	}
	
	/**
	 * A bottom right drag sets right and bottom; the top left handle supplies left and top.
	 */
	private void bottomRightLocationChanged(IHandle handle) {
		ExtendedDoublePoint location = handle.getLocation(); 
		int margin = handle.getMargin();
		
		int left = (int)Math.round(topLeftHandle.getLocation().x + margin + 1);
		int top = (int)Math.round(topLeftHandle.getLocation().y - margin - 1);
	
		int right = (int)Math.round(location.x - margin - 1);
		int bottom = (int)Math.round(location.y + margin + 1);
		
		repositionHandles(left, top, right, bottom);
	}
	
	/**
	 * Lays out the four corners one pixel plus the margin outside the owner's bounding rectangle.
	 * Example: bounds x 10, y 20, width 40, height 30 and margin 3 put the handles at (6, 16),
	 * (54, 16), (6, 54) and (54, 54).
	 */
	@Override
	protected void repositionHandles() {

		Rectangle controlBounds = _ownerComponent.getBoundingAreaRectangle();
		// The top left handle's margin is used for all four corners.
		int margin = topLeftHandle.getMargin();
		
		// Selection's own repositionHandles does nothing, so the corners are the only handles
		// placed here.
		super.repositionHandles();
		
		topLeftHandle.beginInit();
		topLeftHandle.setLocationInGraphicsCoords(new Point(controlBounds.x - margin - 1, 
				controlBounds.y - margin - 1));
		topLeftHandle.endInit();
		
		topRightHandle.beginInit();
		topRightHandle.setLocationInGraphicsCoords(new Point(controlBounds.x + controlBounds.width + margin + 1,
				controlBounds.y - margin - 1));
		topRightHandle.endInit();

		bottomLeftHandle.beginInit();
		bottomLeftHandle.setLocationInGraphicsCoords(new Point(
				controlBounds.x - margin - 1,
				controlBounds.y + controlBounds.height + margin + 1));
		bottomLeftHandle.endInit();

		bottomRightHandle.beginInit();
		bottomRightHandle.setLocationInGraphicsCoords(new Point(controlBounds.x + controlBounds.width +  margin + 1,
				controlBounds.y + controlBounds.height + margin + 1));
		bottomRightHandle.endInit();
	}
}
