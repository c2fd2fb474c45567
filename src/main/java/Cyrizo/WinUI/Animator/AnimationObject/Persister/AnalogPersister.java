/*
 * Saves and loads an analog indicator under the key circle, with a default size of 60 by 60,
 * adding its analog type, stored by enum constant name, and its pointer colour.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Analog;

import org.w3c.dom.Node;

public class AnalogPersister extends PropertyIndicatorPersister {
	Analog _analog;

	public AnalogPersister(Analog analog) {
		super(analog, "circle", 60, 60);
		_analog = analog;
	}

	protected void saveIndicator(Node node) {
		_persistableHelper.saveString(node, "AnalogType", _analog.getAnalogType().name());
		_persistableHelper.saveColor(node, "PointerColor", _analog.getPointerColor());
	}

	protected void loadIndicator(Node node) {
		// valueOf throws if the saved string is not the name of an AnalogType constant.
		_analog.setAnalogType(Analog.AnalogType.valueOf(_persistableHelper.loadString(node, "AnalogType")));
		_analog.setPointerColor(_persistableHelper.loadColor(node, "PointerColor"));
	}
}
