package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Analog;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;
import Cyrizo.WinUI.Utils.Math.ExtendedBigDecimal;

import java.awt.Rectangle;

import org.w3c.dom.Node;

public class AnalogPersister extends PaintableContainerPersister {
	Analog _analog;

	public AnalogPersister(Analog analog) {
		super(analog, "circle");
		_analog = analog;
	}

	protected void saveObject(Node node) {
		Rectangle bounds = _analog.getBounds().getBounds();
		_persistableHelper.saveDouble(node, "PositionX", _analog.getPosition().x);
		_persistableHelper.saveDouble(node, "PositionY", _analog.getPosition().y);
		_persistableHelper.saveInteger(node, "Width", bounds.width);
		_persistableHelper.saveInteger(node, "Height", bounds.height);
		_persistableHelper.saveString(node, "AnalogType", _analog.getAnalogType().name());
		_persistableHelper.saveBigDecimal(node, "Maximum", _analog.getMaximum());
		_persistableHelper.saveBigDecimal(node, "Minimum", _analog.getMinimum());
		_persistableHelper.saveBoolean(node, "AreLimitsVisible", _analog.getAreLimitsVisible());
		_persistableHelper.saveColor(node, "PointerColor", _analog.getPointerColor());
		_persistableHelper.saveProperty(node, "Property", _analog.getProperty());
	}

	protected void loadObject(Node node) {
		int width = _persistableHelper.loadInteger(node, "Width", 60);
		int height = _persistableHelper.loadInteger(node, "Height", 60);
		_analog.setPosition(new ExtendedDoublePoint(
				_persistableHelper.loadDouble(node, "PositionX"), _persistableHelper.loadDouble(node, "PositionY")));
		_analog.setBounds(new Area(-width / 2, -height / 2, width, height));
		_analog.setAnalogType(Analog.AnalogType.valueOf(_persistableHelper.loadString(node, "AnalogType")));
		try {
			// The minimum is lowered first, so a saved range above the current one is accepted.
			_analog.setMinimum(new ExtendedBigDecimal(-Double.MAX_VALUE));
			_analog.setMaximum(new ExtendedBigDecimal(_persistableHelper.loadString(node, "Maximum")));
			_analog.setMinimum(new ExtendedBigDecimal(_persistableHelper.loadString(node, "Minimum")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		_analog.setAreLimitsVisible(_persistableHelper.loadBoolean(node, "AreLimitsVisible"));
		_analog.setPointerColor(_persistableHelper.loadColor(node, "PointerColor"));
		_persistableHelper.loadProperty(node, "Property", _analog.getProperty());
	}
}
