/*
 * Component with a width and a height besides its position. Size changes reach body listeners
 * through bodyResized, while position changes still go through Component's move notification. The
 * width and height proxies can be swapped at any time, and the size listener follows the swap.
 */
package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.CyrizoArgumentOutOfRangeException;

import java.util.Vector;

public class Body extends Component implements IBody {

	private IPropertyProxy _width;
	private IPropertyProxy _height;
	private Vector<IBodyListener> listeners;
	// Width and height report to this listener, so only their changes count as a resize while x
	// and y still reach Component as a move.
	private IPropertyListener sizeListener = new IPropertyListener() {
		public void propertyChanged() {
			resized();
		}

		public void fixedChanged() {
		}
	};

	public Body(IModel model) {
		super("Body", model);
		initialize(new PropertyProxy(model), new PropertyProxy(model));
	}

	public Body(IPropertyProxy x, IPropertyProxy y, IPropertyProxy width,
			IPropertyProxy height, IModel model) {
		super("Body", x, y, model);
		initialize(width, height);
	}

	/**
	 * Shared by both constructors: hooks the size listener to the two proxies and creates the
	 * empty body listener list.
	 */
	private void initialize(IPropertyProxy width, IPropertyProxy height) {
		_width = width;
		_height = height;
		_width.addListener(sizeListener);
		_height.addListener(sizeListener);
		listeners = new Vector<IBodyListener>();
	}

	public IPropertyProxy getHeight() {
		return _height;
	}

	/**
	 * Unhooks the size listener from the old proxy first, so later changes to that proxy no longer
	 * count as resizes of this body.
	 */
	public void setHeight(IPropertyProxy property) {
		_height.removeListener(sizeListener);
		_height = property;
		_height.addListener(sizeListener);
	}

	public IPropertyProxy getWidth() {
		return _width;
	}

	public void setWidth(IPropertyProxy property) {
		_width.removeListener(sizeListener);
		_width = property;
		_width.addListener(sizeListener);
	}

	public void addListener(IBodyListener listener) {
		listeners.add(listener);
	}

	private void resized() {
		for(IBodyListener listener: listeners) {
			listener.bodyResized();
		}
	}

	/**
	 * Zero is allowed. A negative width or height throws before either proxy is written, so
	 * resize(-1, 5) leaves both sizes unchanged.
	 */
	public void resize(double width, double height) {
		if (width<0 || height<0)
			throw new CyrizoArgumentOutOfRangeException("Animation object body can not be resized to negative dimensions.");
		_width.setValue(width);
		_height.setValue(height);

	}
}
