/*
 * Persists a variable display under the key variable: its position, the width and height of its
 * bounds and its property.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Variable;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Rectangle;

import org.w3c.dom.Node;

public class VariablePersister extends PaintableContainerPersister {
	Variable _variable;

	public VariablePersister(Variable variable) {
		super(variable, "variable");
		_variable = variable;
	}

	protected void saveObject(Node node) {
		// Only the width and height of the integer bounds are saved; loading rebuilds the area
		// centred on the position.
		Rectangle bounds = _variable.getBounds().getBounds();
		_persistableHelper.saveDouble(node, "PositionX", _variable.getPosition().x);
		_persistableHelper.saveDouble(node, "PositionY", _variable.getPosition().y);
		_persistableHelper.saveInteger(node, "Width", bounds.width);
		_persistableHelper.saveInteger(node, "Height", bounds.height);
		_persistableHelper.saveProperty(node, "Property", _variable.getProperty());
	}

	protected void loadObject(Node node) {
		// Fallback size of 80 by 20 passed to loadInteger.
		int width = _persistableHelper.loadInteger(node, "Width", 80);
		int height = _persistableHelper.loadInteger(node, "Height", 20);
		_variable.setPosition(new ExtendedDoublePoint(
				_persistableHelper.loadDouble(node, "PositionX"), _persistableHelper.loadDouble(node, "PositionY")));
		// Centred on the position: 80 by 20 gives an area from (-40,-10) of size 80 by 20.
		_variable.setBounds(new Area(-width / 2, -height / 2, width, height));
		_persistableHelper.loadProperty(node, "Property", _variable.getProperty());
	}
}
