package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.LevelIndicator;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;
import Cyrizo.WinUI.Utils.Math.ExtendedBigDecimal;

import java.awt.Rectangle;

import org.w3c.dom.Node;

public class LevelIndicatorPersister extends PaintableContainerPersister {
	LevelIndicator _levelIndicator;

	public LevelIndicatorPersister(LevelIndicator levelIndicator) {
		super(levelIndicator, "bar");
		_levelIndicator = levelIndicator;
	}

	protected void saveObject(Node node) {
		Rectangle bounds = _levelIndicator.getBounds().getBounds();
		_persistableHelper.saveDouble(node, "PositionX", _levelIndicator.getPosition().x);
		_persistableHelper.saveDouble(node, "PositionY", _levelIndicator.getPosition().y);
		_persistableHelper.saveInteger(node, "Width", bounds.width);
		_persistableHelper.saveInteger(node, "Height", bounds.height);
		_persistableHelper.saveBigDecimal(node, "Maximum", _levelIndicator.getMaximum());
		_persistableHelper.saveBigDecimal(node, "Minimum", _levelIndicator.getMinimum());
		_persistableHelper.saveBoolean(node, "AreLimitsVisible", _levelIndicator.getAreLimitsVisible());
		_persistableHelper.saveColor(node, "FullColor", _levelIndicator.getFullColor());
		_persistableHelper.saveProperty(node, "Property", _levelIndicator.getProperty());
	}

	protected void loadObject(Node node) {
		int width = _persistableHelper.loadInteger(node, "Width", 20);
		int height = _persistableHelper.loadInteger(node, "Height", 80);
		_levelIndicator.setPosition(new ExtendedDoublePoint(
				_persistableHelper.loadDouble(node, "PositionX"), _persistableHelper.loadDouble(node, "PositionY")));
		_levelIndicator.setBounds(new Area(-width / 2, -height / 2, width, height));
		try {
			// The minimum is lowered first, so a saved range above the current one is accepted.
			_levelIndicator.setMinimum(new ExtendedBigDecimal(-Double.MAX_VALUE));
			_levelIndicator.setMaximum(new ExtendedBigDecimal(_persistableHelper.loadString(node, "Maximum")));
			_levelIndicator.setMinimum(new ExtendedBigDecimal(_persistableHelper.loadString(node, "Minimum")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		_levelIndicator.setAreLimitsVisible(_persistableHelper.loadBoolean(node, "AreLimitsVisible"));
		_levelIndicator.setFullColor(_persistableHelper.loadColor(node, "FullColor"));
		_persistableHelper.loadProperty(node, "Property", _levelIndicator.getProperty());
	}
}
