/*
 * Base for designer components. It holds colours, a cursor, visibility, a location, a position
 * added to that location, and a bounds area placed relative to the resulting absolute position.
 * Mouse events reach the component listeners only when the visible component is hit: either its
 * area contains the point or the shared mouse is captured by it. Each location, position or bounds
 * change notifies listeners unless an init block is open, and then repaints. A component can be
 * attached to another, and its location then follows that component's absolute position.
 */
package Cyrizo.WinUI.Animator.Designer;

import Cyrizo.WinUI.Animator.Exceptions.ComponentCyclicAttachException;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

public class Component implements IComponent {
	/**
	 * White with alpha 0, used as the default for both colours so that nothing shows when they are
	 * drawn.
	 */
	protected Color _transparentColor = new Color(255,255,255,0);
	private Color _backgroundColor;
	private Color _foregroundColor;
	private Cursor _cursor; // def = Cursor.DEFAULT_CURSOR
	private Vector<IPaintableListener> _paintableListeners; // def = empty
	
	protected IMouse _mouse;
	protected boolean _isVisible;
	protected IArea _bounds;
	protected ExtendedDoublePoint _previousPosition; // def = 0,0
	protected ExtendedDoublePoint _location; // def = 0,0
	protected ExtendedDoublePoint _position; // def = 0,0
	protected ExtendedDoublePoint _previousLocation; // def = 0,0
	/**
	 * Nesting depth of beginInit/endInit pairs. While it is above zero, location, position and
	 * bounds changes fire no listener events but still repaint.
	 */
	private int _initCount;
	private IContainer _componentContainer;
	private CopyOnWriteArrayList<IComponentListener> _componentListeners; // listeners may come and go while they are told
	private Vector<IComponentStateListener> _componentStateListeners;
	/**
	 * When set, getLocation returns this component's absolute position instead of _location.
	 */
	private IComponent _attachedToComponent;

	public Component() {
		this(Mouse.getInstance());
	}
	
	public Component(IMouse mouse) {
		initializeFields();
		_mouse = mouse;
	}
	
	private void initializeFields() {
		_cursor = new Cursor(Cursor.DEFAULT_CURSOR);
		_bounds = new Area(0,0,0,0);
		_backgroundColor = _transparentColor;
		_foregroundColor = _transparentColor;
		_isVisible = true;
		_previousPosition = new ExtendedDoublePoint(0,0);
		_location = new ExtendedDoublePoint(0,0);
		_position = new ExtendedDoublePoint(0,0);
		_previousLocation = new ExtendedDoublePoint(0,0);
		_initCount = 0;
		_componentListeners = new CopyOnWriteArrayList<IComponentListener>();
		_paintableListeners = new Vector<IPaintableListener>();
		_componentStateListeners = new Vector<IComponentStateListener>();
	}

	public void setMouse(IMouse mouse) {
		_mouse = mouse;
	}
	
	public IMouse getMouse() {
		return _mouse;
	}
		
	public Color getBackgroundColor() {
		return _backgroundColor;
	}

	public void setBackgroundColor(Color color) {
		_backgroundColor = color;
		repaint();
	}
	
	public Color getForegroundColor() {
		return _foregroundColor;
	}

	public void setForegroundColor(Color color) {
		_foregroundColor = color;
		repaint();
	}
	
	public Cursor getCursor() {
		return _cursor;
	}

	public void setCursor(Cursor cursor) {
		_cursor = cursor;
	}

	public boolean isVisible() {
		return _isVisible;
	}
	
	public void setVisible(boolean value) {
		_isVisible = value;
	}

	protected boolean isMouseInside(Point position) {
		// Hit tests use the point shifted 3 pixels up and left, so a press at (10,10) is tested at
		// (7,7). Mouse capture by this component counts as a hit wherever the point is.
		Point offsetPosition = new Point(position.x - 3, position.y - 3);
		
		return (this.isVisible() && (_mouse.isCapturedBy(this) || this.getComponentArea().contains(offsetPosition)));
	}

	public void paint(Graphics2D graphics) {
		// The hint is set on the passed graphics before the visibility check, so it applies even
		// for hidden components and stays in effect for whatever is drawn next.
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		
		if (!this.isVisible())
			return;
	}

	protected boolean onMouseMove() { // Retorna se algum elemento tratou o evento
		for (IComponentListener componentListener : _componentListeners) {
			componentListener.mouseMove(this);
		}
		// The result is true whether or not any listener exists, so every hit counts as handled.
		return true;
	}
	
	protected boolean onMouseLeftButtonPressed() {
		for (IComponentListener componentListener : _componentListeners) {
			componentListener.mouseLeftButtonPressed(this);
		}
		return true;
	}
	
	protected boolean onMouseLeftButtonReleased() {
		for (IComponentListener componentListener : _componentListeners) {
			componentListener.mouseLeftButtonRelease(this);
		}
		return true;
	}
		
	protected boolean onMouseLeftButtonClick() {
		for (IComponentListener componentListener : _componentListeners) {
			componentListener.mouseLeftButtonClick(this);
		}
		return true;
	}
	
	protected boolean onMouseLeftButtonDoubleClick() {
		for (IComponentListener componentListener : _componentListeners) {
			componentListener.mouseLeftButtonDoubleClick(this);
		}
		return true;
	}

	protected void onRepaint() {
		for (IPaintableListener paintableListener : _paintableListeners) {
			paintableListener.repainted();
		}
	}

	/////// IEvents //////
	public boolean mouseMoved(Point position) {
		if (isMouseInside(position)) {
			// The cursor is pushed to the shared mouse before listeners run, and only on a hit.
			_mouse.setCursor(_cursor);
			return onMouseMove();
		}
		return false;
	}

	public boolean mouseLeftButtonPressed(Point position) {
		if (isMouseInside(position))
			return onMouseLeftButtonPressed();
		else
			return false;
	}

	public boolean mouseLeftButtonReleased(Point position) {
		if (isMouseInside(position))
			return onMouseLeftButtonReleased();
		else
			return false;
	}

	public boolean mouseLeftButtonClicked(Point position) {
		if (isMouseInside(position))
			return onMouseLeftButtonClick();
		else
			return false;
	}
	
	public boolean mouseLeftButtonDoubleClicked(Point position) {
		if (isMouseInside(position))
			return onMouseLeftButtonDoubleClick();
		else
			return false;
	}


	public void addPaintableListener(IPaintableListener paintableListener) {
		_paintableListeners.add(paintableListener);
	}

	public void removePaintableListener(IPaintableListener paintableListener) {
		_paintableListeners.remove(paintableListener);
	}
	
	public void repaint() {
		// Hidden components notify no paintable listeners.
		if (isVisible())
			onRepaint();
	}
	public IContainer getContainer() {
		return _componentContainer;
	}

	public void setContainer(IContainer componentContainer) {
		_componentContainer = componentContainer; 
	}
	
	public void setLocation(ExtendedDoublePoint newLocation) {
		// The argument is copied, so later edits to the caller's point do not move the component;
		// the old _location object becomes _previousLocation. The stored value is replaced even
		// while attached, though getLocation then ignores it.
		ExtendedDoublePoint locationToSet = new ExtendedDoublePoint(newLocation.x, newLocation.y);
		_previousLocation = _location;
		_location = locationToSet;
		if (!isInitializing())
			onLocationChanged();
		repaint();
	}
	
	public void setPosition(ExtendedDoublePoint newPosition) {
		// The previous position is saved here rather than in doSetPosition, so calling
		// doSetPosition directly neither records it nor copies the argument.
		_previousPosition = _position;

		ExtendedDoublePoint positionToSet = new ExtendedDoublePoint(newPosition.x, newPosition.y);
		doSetPosition(positionToSet);
	}
	
	protected void doSetPosition(ExtendedDoublePoint newPosition) {
		_position = newPosition;
		if (!isInitializing())
			onPositionChanged(newPosition);
		repaint();
	}	

	public void setBounds(IArea bounds) {
		doSetBounds(bounds);
	}

	protected void doSetBounds(IArea bounds) {
		_bounds = bounds;
		if (!isInitializing())
			onBoundsChanged();
		repaint();
	}

	public ExtendedDoublePoint getLocation() {
		// When not attached, this returns the stored object itself, so changing it moves the
		// component without any event; getPosition, by contrast, returns a copy.
		if (_attachedToComponent == null)
			return _location;
		else
			return _attachedToComponent.getAbsolutePosition();
	}

	public ExtendedDoublePoint getPosition() {
		return doGetPosition();
	}
	
	protected ExtendedDoublePoint doGetPosition() {
		return new ExtendedDoublePoint(_position.x, _position.y);
	}
	
	public ExtendedDoublePoint getAbsolutePosition() {
		// This starts from the copy returned by getPosition, so the additions leave _position
		// alone. Location (100,50) plus position (10,-5) gives (110,45).
		ExtendedDoublePoint absolutePosition = getPosition();
		absolutePosition.x += getLocation().x;
		absolutePosition.y += getLocation().y;
		return absolutePosition;
	}
	
	public Rectangle getBoundingAreaRectangle() {
		return getBoundsArea().getBounds();
	}	
	
	public IArea getBounds() {
		return _bounds;
	}

	public IArea getBoundsArea() {
		// The bounds are shifted by the absolute position converted with toPoint, and a new area
		// is built on every call.
		return _bounds.offset(getAbsolutePosition().toPoint());
	}

	public IArea getLocationArea() {
		// A 9 by 9 square covering location-4 to location+4, so the location point itself can be
		// hit even when the bounds are empty.
		return new Area((int)getLocation().x - 4,(int)getLocation().y - 4, 9, 9);
	}

	public IArea getComponentArea() {
		// The location square is united into the fresh area from getBoundsArea, so _bounds is not
		// changed.
		return getBoundsArea().union(getLocationArea());
	}
	
	
	protected boolean isInitializing() {
		return _initCount > 0;
	}
	
	protected void onLocationChanged() {
		for (IComponentListener componentListener : _componentListeners) {
			componentListener.locationChanged(this);
		}
	}

	protected void onPositionChanged(ExtendedDoublePoint newPosition) {
		for (IComponentListener componentListener : _componentListeners) {
			componentListener.positionChanged(this);
		}
	}
	
	protected void onBoundsChanged() {
		for (IComponentListener componentListener : _componentListeners) {
			componentListener.boundsChanged(this);
		}
	}
	
	protected void onComponentDeleted() {
		for (IComponentStateListener stateListener : this._componentStateListeners)
			stateListener.componentDeleted(this);
	}
	
	/**
	 * Uses y-up edges, so top must exceed bottom; zero or negative sizes are ignored. With left
	 * 10, top 60, right 50, bottom 20 and location (0,0), the position becomes the centre (30,40)
	 * and the bounds become (-20,-20,40,40). An odd size loses a pixel to integer halving: width
	 * 41 gives offset -20. Position and bounds each notify and repaint separately.
	 */
	public void moveAndResize(int left, int top, int right, int bottom) {
		int width = right - left;
		int height = top - bottom;
		
		if (width <= 0 || height <= 0)
			return;
		
		double x =  left - this.getLocation().x;
		double y =  top - this.getLocation().y;
		
		
		setPosition(new ExtendedDoublePoint((x + width / 2),(y - height / 2)));
		setBounds(new Area(-width / 2, -height / 2, width, height));
	}         
	
	public void addComponentListener(IComponentListener componentListener) {
		_componentListeners.add(componentListener);
	}
	
	public void removeComponentListener(IComponentListener componentListener) {
		_componentListeners.remove(componentListener);
	}
	
	public void beginInit() {
		// Calls must be paired. An extra endInit drives the count below zero, after which a later
		// beginInit still leaves events firing.
		_initCount++;
	}
	
	public void endInit() {
		_initCount--;
	}

	public void delete(IContainer container) {
		// The component is removed from the container before the state listeners hear of the
		// deletion.
		container.remove(this);
		this.onComponentDeleted();
	}

	public void attachToComponent(IComponent componentToAttachTo) throws ComponentCyclicAttachException {
		// This checks the target and every component it is attached to. Attaching A to B when B
		// already follows A throws and leaves the attachment unchanged. Passing null detaches the
		// component.
		if (this.isInComponentAttachList(componentToAttachTo))
			throw new ComponentCyclicAttachException(this,componentToAttachTo);
		
		_attachedToComponent = componentToAttachTo;
		// Fires even during an init block, unlike setLocation.
		onLocationChanged();
		repaint();
	}
	
	/**
	 * Walks the given component and the chain of components it is attached to and reports whether
	 * this component appears in it, so attaching a component to itself is refused too.
	 */
	public boolean isInComponentAttachList(IComponent componentToTest) {
		if (componentToTest == null) // Fim da lista
			return false;

		IComponent currentComponentInComponentToAttachList = componentToTest;
		
		// If C is attached to B and B to A, then A.isInComponentAttachList(C) walks C, B, A and
		// returns true.
		while (currentComponentInComponentToAttachList != null) {
			if (currentComponentInComponentToAttachList == this)
				return true;
			
			currentComponentInComponentToAttachList = currentComponentInComponentToAttachList.getComponentToAttachTo();
		}
		return false;
	}

	public IComponent getComponentToAttachTo() {
		return _attachedToComponent;
	}

	public void addComponentStateListener(IComponentStateListener componentStateListener) {
		_componentStateListeners.add(componentStateListener);
	}

	public int getLayer() {
		return 0;
	}

}
