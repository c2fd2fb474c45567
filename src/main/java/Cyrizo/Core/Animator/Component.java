package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.Engine.IData;
import Cyrizo.Core.Model.IModel;

import java.util.Vector;

/**
 * A point given by x and y properties plus offsets set by the owning object's referencial. Any
 * change to the properties or offsets notifies the listeners.
 */
public class Component implements IComponent, IPropertyListener  {

	private IPropertyProxy _x;
	private IPropertyProxy _y;
	private double _xOffset;
	private double _yOffset;
	private String _name;
	private Vector<IComponentListener> _listeners;
	private IModel _model;
	
	public Component(String name, IModel model) {
		this(name, new PropertyProxy(model), new PropertyProxy(model), model);
	}
	
	public Component(String name, IPropertyProxy x, IPropertyProxy y, IModel model) {
		_name = name;
		_x = x;
		_y = y;
		_model = model;
		x.addListener(this);
		y.addListener(this);
		_listeners = new Vector<IComponentListener>();
	}
	
	/**
	 * Gets the name of the component.
	 */
	public String getName() {
		return _name;
	}
	
	/**
	 * Sets the name of the component.
	 */
	public void setName(String value) {
		_name = value;
	}
	
	/**
	 * Gets the value of _x.
	 */
	public IPropertyProxy getX() {
		return _x;
	}
	
	/**
	 * Sets the value of _x.
	 */
	public void setX(IPropertyProxy property) {
		_x.removeListener(this);
		_x = property;
		_x.addListener(this);
	}
	
	/**
	 * Gets the value of _y.
	 */
	public IPropertyProxy getY() {
		return _y;
	}
	
	/**
	 * Sets the value of _y.
	 */
	public void setY(IPropertyProxy property) {
		_y.removeListener(this);
		_y = property;
		_y.addListener(this);
	}
	
	public void move(double x, double y) {
		_x.setValue(x);
		_y.setValue(y);
	}
	
	public void propertyChanged() {
		moved();
	}
	
	public void fixedChanged() {
	}
	
	/**
	 * Adds a listener for the component events.
	 */
	public void addListener(IComponentListener listener) {
		_listeners.add(listener);
	}
	
	/**
	 * Gives one point per iteration from 0 through the current one. A coordinate that is a number
	 * stays constant, while a term is read from the engine data. When both coordinates are numbers
	 * there is only one point.
	 */
	public Point2DList getTrajectory() {
		Point2DList points = new Point2DList();

		int iteration = _model.getCalculationEngine().getIteration();
		IData data = _model.getCalculationEngine().getData();

		if (_x.isNumber() && _y.isNumber()) {
			points.add(new Point2D(_x.getValue(), _y.getValue()));
		} else if (_x.isNumber() && !_y.isNumber()) {
			for (int i=0; i<=iteration; i++)
				points.add(new Point2D(_x.getValue(), data.get(_y.getSituation(), _y.getName(), i)));
		} else if (!_x.isNumber() && _y.isNumber()) {
			for (int i=0; i<=iteration; i++)
				points.add(new Point2D(data.get(_x.getSituation(), _x.getName(), i), _y.getValue()));
		} else {
			for (int i=0; i<=iteration; i++)
				points.add(new Point2D(data.get(_x.getSituation(), _x.getName(), i), data.get(_y.getSituation(), _y.getName(), i)));
		}

		return points;
	}
	
	private void moved() {
		for (IComponentListener listener : _listeners) {
			listener.componentMoved();
		}
	}

	/**
	 * Gets the X offset added to the X value.
	 */
	public double getXOffset() {
		return _xOffset;
	}

	/**
	 * Sets the X offset added to the X value.
	 */
	public void setXOffset(double value) {
		// Fires componentMoved; AnimationObject2D guards against the re-entry this causes.
		_xOffset = value;
		moved();
	}
	
	/**
	 * Gets the Y offset added to the Y value.
	 */
	public double getYOffset() {
		return _yOffset;
	}

	/**
	 * Sets the Y offset added to the Y value.
	 */
	public void setYOffset(double value) {
		_yOffset = value;
		moved();
	}

	/**
	 * Gets the X value of final vector taking in account the referencial and offset.
	 */
	public double getXFinal() {
		return _x.getValue() + _xOffset;
	}

	/**
	 * Sets the X value of the vector correcting it to take in account the referencial and offset. 
	 */
	public void setXFinal(double value) {
		_x.setValue(value - _xOffset);
	}

	/**
	 * Gets the Y value of final vector taking in account the referencial and offset.
	 */
	public double getYFinal() {
		return _y.getValue() + _yOffset;
	}

	/**
	 * Sets the Y value of the vector correcting it to take in account the referencial and offset. 
	 */
	public void setYFinal(double value) {
		_y.setValue(value - _yOffset);
	}
	
}
