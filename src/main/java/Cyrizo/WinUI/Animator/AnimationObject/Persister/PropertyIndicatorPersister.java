/*
 * Shared persistence for indicators that show one property between limits: each subclass gives its
 * key, a default size, and saveIndicator and loadIndicator for its own values. Saving and loading
 * keep one order: position, size, limits, limits flag, subclass values, then the property. The
 * default size is passed as the fallback when the width and height are read.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.PropertyIndicatorBase;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;
import Cyrizo.WinUI.Utils.Math.ExtendedBigDecimal;

import java.awt.Rectangle;

import org.w3c.dom.Node;

/**
 * Saves an indicator's position, size, range, limits and property; subclasses add their own values
 * (their colour) before the property.
 */
public abstract class PropertyIndicatorPersister extends PaintableContainerPersister {
	PropertyIndicatorBase _propertyIndicator;
	/**
	 * Fallback width and height given to loadInteger, for example 60 by 60 for the analog.
	 */
	int _defaultWidth;
	int _defaultHeight;

	protected PropertyIndicatorPersister(PropertyIndicatorBase propertyIndicator, String key, int defaultWidth, int defaultHeight) {
		super(propertyIndicator, key);
		_propertyIndicator = propertyIndicator;
		_defaultWidth = defaultWidth;
		_defaultHeight = defaultHeight;
	}

	protected abstract void saveIndicator(Node node);

	protected abstract void loadIndicator(Node node);

	protected void saveObject(Node node) {
		// The area is reduced to an integer Rectangle; only its width and height are saved, since
		// loading rebuilds the area centred on the position.
		Rectangle bounds = _propertyIndicator.getBounds().getBounds();
		_persistableHelper.saveDouble(node, "PositionX", _propertyIndicator.getPosition().x);
		_persistableHelper.saveDouble(node, "PositionY", _propertyIndicator.getPosition().y);
		_persistableHelper.saveInteger(node, "Width", bounds.width);
		_persistableHelper.saveInteger(node, "Height", bounds.height);
		_persistableHelper.saveBigDecimal(node, "Maximum", _propertyIndicator.getMaximum());
		_persistableHelper.saveBigDecimal(node, "Minimum", _propertyIndicator.getMinimum());
		_persistableHelper.saveBoolean(node, "AreLimitsVisible", _propertyIndicator.getAreLimitsVisible());
		saveIndicator(node);
		_persistableHelper.saveProperty(node, "Property", _propertyIndicator.getProperty());
	}

	protected void loadObject(Node node) {
		int width = _persistableHelper.loadInteger(node, "Width", _defaultWidth);
		int height = _persistableHelper.loadInteger(node, "Height", _defaultHeight);
		_propertyIndicator.setPosition(new ExtendedDoublePoint(
				_persistableHelper.loadDouble(node, "PositionX"), _persistableHelper.loadDouble(node, "PositionY")));
		// Rebuilds the area centred on the position: width 20 and height 80 give an area from
		// (-10,-40); an odd width of 61 starts at -30.
		_propertyIndicator.setBounds(new Area(-width / 2, -height / 2, width, height));
		try {
			// The minimum is lowered first, so a saved range above the current one is accepted.
			_propertyIndicator.setMinimum(new ExtendedBigDecimal(-Double.MAX_VALUE));
			// Example: with the current range 0 to 10 and a saved range 20 to 30, setting the
			// minimum to 20 first would fail because 20 is not below 10; after the minimum is
			// lowered, maximum 30 passes, then minimum 20 is checked against 30.
			_propertyIndicator.setMaximum(new ExtendedBigDecimal(_persistableHelper.loadString(node, "Maximum")));
			_propertyIndicator.setMinimum(new ExtendedBigDecimal(_persistableHelper.loadString(node, "Minimum")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		_propertyIndicator.setAreLimitsVisible(_persistableHelper.loadBoolean(node, "AreLimitsVisible"));
		loadIndicator(node);
		// Read last, after loadIndicator, matching the order saveObject wrote it in.
		_persistableHelper.loadProperty(node, "Property", _propertyIndicator.getProperty());
	}
}
