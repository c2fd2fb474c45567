/*
 * Maps a container's position, location and bounds between user space and graphics coordinates
 * through the animation container's user-space transform. Each graphics-side value is computed by
 * transforming the user-space value, and each graphics-side setter applies the inverse transform
 * first. Stored position is divided by the per-axis scales in setPosition and multiplied back in
 * doGetPosition. Painting draws a small origin marker before the inherited painting, and scale
 * changes notify registered listeners unless the container is initializing.
 */
package Cyrizo.WinUI.Animator.Core;

import Cyrizo.WinUI.Animator.Core.Transform.IPointTransformer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Container;
import Cyrizo.WinUI.Animator.Designer.IArea;
import Cyrizo.WinUI.Animator.Designer.IContainer;
import Cyrizo.WinUI.Animator.Designer.Selection.ISelection;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.Vector;

/**
 * A container of paintable objects
 */

public class PaintableContainer extends Container implements IPaintableContainer {
	/**
	 * Source of the user-space transform used by every graphics-coordinate conversion here, so it
	 * must be set before any of them is called.
	 */
	protected IAnimationContainer _animationContainer;

	int _situation = 0;
	/**
	 * Scale factors divide the incoming position in setPosition, so they are expected to be
	 * nonzero; a zero scale would give infinite or NaN coordinates.
	 */
	private double _xScale = 1;
	private double _yScale = 1;
	private String _name = "";
	private boolean _isOriginVisible = true;

	private ISelection _selection;

	public static final Color LOCATION_COLOR = Color.LIGHT_GRAY;

	/**
	 * Layer numbers for kinds of painted objects; several kinds share a layer, and this class
	 * reports ORIGIN_LAYER from getLayer.
	 */
	public static final int ANALOG_LAYER = 3;
	public static final int GEOMETRIC_OBJECT_LAYER = 1;
	public static final int IMAGE_LAYER = 1;
	public static final int LEVEL_INDICATOR_LAYER = 3;
	public static final int ORIGIN_LAYER = 0;
	public static final int PARTICLE_LAYER = 1;
	public static final int PEN_LAYER = 1;
	public static final int TEXT_LAYER = 1;
	public static final int VARIABLE_LAYER = 1;
	public static final int VECTOR_LAYER = 2;
	public static final int MEASURER_LAYER = 4;

	private Vector<IPaintableContainerListener> _listeners;

	public PaintableContainer(IAnimationContainer animationContainer) {
		_animationContainer = animationContainer;
		_listeners = new Vector<IPaintableContainerListener>();
	}

	public IArea getBoundsArea() {
		// Bounds are relative to the container, so they are shifted by the absolute graphics
		// position (position plus location, transformed) to give an area in graphics space.
		return super.getBounds().offset(getGraphicsAbsolutePosition());
	}

	public IArea getLocationArea() {
		Point locationInGraphicsCoords = getGraphicsLocation();
		// A 9x9 hit area centred on the location: for a graphics location (100, 50) it spans x
		// 96..104 and y 46..54, wider than the marker drawn by paintOrigin.
		return new Area(locationInGraphicsCoords.x - 4, locationInGraphicsCoords.y - 4, 9, 9);
	}

	public Point getGraphicsLocation() {
		IPointTransformer pointTransformer = _animationContainer.getUserSpaceTransform();
		return pointTransformer.getTransformedPoint(getLocation().toPoint(), this);
	}

	public Point getGraphicsAbsolutePosition() {
		// Absolute position is the position plus the location, summed in user space before the
		// single transform to graphics coordinates.
		ExtendedDoublePoint absolutePosition = getPosition();
		absolutePosition.x += getLocation().x;
		absolutePosition.y += getLocation().y;
		IPointTransformer pointTransformer = _animationContainer.getUserSpaceTransform();
		return pointTransformer.getTransformedPoint(absolutePosition.toPoint(), this);
	}

	public void setAbsolutePositionInGraphicsCoords(Point mousePosition) {
		// Inverse of getGraphicsAbsolutePosition: if the point maps back to (30, 20) and the
		// location is (10, 5), the position passed to setPosition is (20, 15), which setPosition
		// then divides by the scales.
		ExtendedDoublePoint absolutePosition = new ExtendedDoublePoint(
				invTransformPoint(mousePosition));
		ExtendedDoublePoint position = new ExtendedDoublePoint();
		position.x = absolutePosition.x - getLocation().x;
		position.y = absolutePosition.y - getLocation().y;
		setPosition(position);
	}

	/*
	 * @see Container#doGetPosition()
	 */
	public ExtendedDoublePoint doGetPosition() {
		// With a stored (10, 4), xScale 2 and yScale 0.5, this returns (20, 2).
		ExtendedDoublePoint result = new ExtendedDoublePoint(super.doGetPosition());
		result.x *= _xScale;
		result.y *= _yScale;
		return result;
	}

	/*
	 * @see Container#setPosition(ExtendedDoublePoint)
	 */
	public void setPosition(ExtendedDoublePoint newPosition) {
		// The argument is divided in place, so a caller's point is changed; (20, 2) with scales 2
		// and 0.5 becomes the stored (10, 4).
		newPosition.x /= _xScale;
		newPosition.y /= _yScale;
		 super.setPosition(newPosition);
	}
	
	public void setLocationInGraphicsCoords(Point location) {
		ExtendedDoublePoint newLocation = new ExtendedDoublePoint(invTransformPoint(location));
		doSetLocationInGraphicsCoords(newLocation);
	}
	
	/**
	 * Overridable hook that receives the location already converted to user space.
	 */
	protected void doSetLocationInGraphicsCoords(ExtendedDoublePoint point) {
		setLocation(point);
	}

	private Point invTransformPoint(Point point) {
		IPointTransformer pointTransformer = _animationContainer.getUserSpaceTransform();
		return pointTransformer.getOriginalPoint(point, this);
	}

	public void paint(Graphics2D graphics) {
		// The marker is drawn first so the inherited painting covers it.
		paintLocation(graphics);
		super.paint(graphics);
	}

	protected void paintLocation(Graphics2D graphics) {
		if (_isOriginVisible) {
			paintOrigin(graphics);
		}
	}

	private void paintOrigin(Graphics2D graphics) {
		graphics.setColor(getForegroundColor());
		// The antialiasing hint stays set on the shared Graphics2D for whatever is painted after
		// the marker.
		graphics.setRenderingHint(
				RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		Point graphicsLocation = new Point(getGraphicsLocation());
		graphics.setColor(LOCATION_COLOR);
		graphics.drawRect(
				graphicsLocation.x - 2,
				graphicsLocation.y - 2,
				5, 5);
	}

	public void moveAndResizeInGraphicsCoords(int left, int top, int right, int bottom) {
		// Width and height are graphics pixels, measured before the bottom-left corner is
		// converted to user space.
		int width = right - left;
		int height = bottom - top;

		Point bottomLeft = invTransformPoint(new Point(left, bottom));
		ExtendedDoublePoint newPosition = new ExtendedDoublePoint();
		newPosition.x = bottomLeft.x - getLocation().x;
		newPosition.y = bottomLeft.y - getLocation().y;

		// The position is moved from the corner to the centre; for left 10, top 20, right 50,
		// bottom 60 the width and height are 40 and the centre is the corner offset by (20, 20).
		setPosition(new ExtendedDoublePoint(
				newPosition.x + (double)width / 2,
				newPosition.y + (double)height / 2));
		// Bounds are centred on the position; integer division means an odd width such as 41 gives
		// x -20 with width 41, one pixel more on the right.
		setBounds(new Area(-width / 2, -height / 2, width, height));
	}

	/**
	 * @return returns the animationContainer.
	 */
	public IAnimationContainer getAnimationContainer() {
		return _animationContainer;
	}

	public void setAnimationContainer(IAnimationContainer animationContainer) {
		_animationContainer = animationContainer;
	}

	public int getSituation() {
		return _situation;
	}

	/**
	 * The repaint happens before onSituationChanged, which subclasses can override.
	 */
	public void setSituation(int value) {
		_situation = value;
		repaint();
		onSituationChanged();		
	}

	protected void onSituationChanged() { // do nothing
	}

	public void setXScale(double value) {
		_xScale = value;
		// During initialization the scale is only stored; otherwise listeners are told and a
		// position change is reported, because the scaled position returned by doGetPosition has
		// changed.
		if (!isInitializing()) {
			onXScaleChanged();
			onPositionChanged(getPosition());
		}
		repaint();
	}

	public double getXScale() {
		return _xScale;
	}

	public void setYScale(double value) {
		_yScale = value;
		if (!isInitializing()) {
			onYScaleChanged();
			onPositionChanged(getPosition());
		}
		repaint();
	}

	public double getYScale() {
		return _yScale;
	}

	protected void onXScaleChanged() {
		for (IPaintableContainerListener listener : _listeners) {
			listener.xScaleChanged(this);
		}
	}

	protected void onYScaleChanged() {
		for (IPaintableContainerListener listener : _listeners) {
			listener.yScaleChanged(this);
		}
	}

	public String getName() {
		return _name;
	}

	public void addPaintableContainerListener(IPaintableContainerListener listener) {
		_listeners.add(listener);
	}

	public void removePaintableContainerListener(IPaintableContainerListener listener) {
		_listeners.remove(listener);
	}

	public void setName(String value) {
		_name = value;
	}

	protected void setIsOriginVisible(boolean value) {
		_isOriginVisible = value;
	}

	protected boolean getIsOriginVisible() {
		return _isOriginVisible;
	}
	@Override
	public int getLayer() {
		return ORIGIN_LAYER;
	}
	public ISelection getSelection() {
		return _selection;
	}
	public void setSelection(ISelection selection) {
		_selection = selection;
	}
	@Override
	public void delete(IContainer componentContainer) {
		ISelection selection = getSelection();
		if (selection != null) {
			componentContainer.remove(selection);
		}
		super.delete(componentContainer);
	}

}
