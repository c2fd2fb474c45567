package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.ElementWithPosition;

import org.w3c.dom.Node;

/**
 * Saves an object placed by its X and Y terms: its colour and both terms; subclasses add the rest.
 */
public class ElementWithPositionPersister extends PaintableContainerPersister {
	ElementWithPosition _element;

	public ElementWithPositionPersister(ElementWithPosition element, String key) {
		super(element, key);
		_element = element;
	}

	/**
	 * Subclasses call this from their own saveObject, after writing their values.
	 */
	protected void saveObject(Node node) {
		_persistableHelper.saveColor(node, "Color", _element.getForegroundColor());
		_persistableHelper.saveProperty(node, "PositionX", _element.getPositionX());
		_persistableHelper.saveProperty(node, "PositionY", _element.getPositionY());
	}

	protected void loadObject(Node node) {
		_element.setForegroundColor(_persistableHelper.loadColor(node, "Color"));
		// loadProperty is handed the element's own position properties to fill; no new property
		// object is set.
		_persistableHelper.loadProperty(node, "PositionX", _element.getPositionX());
		_persistableHelper.loadProperty(node, "PositionY", _element.getPositionY());
	}
}
