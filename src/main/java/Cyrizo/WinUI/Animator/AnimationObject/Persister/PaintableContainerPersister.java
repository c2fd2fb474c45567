package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.PersistableHelper;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import org.w3c.dom.Node;

/**
 * Saves an animation object as an element named by its add key, with the Name and AttachedTo
 * attributes the animator relinks attachments by, its location and case; subclasses add the rest.
 * load is given the object's own element.
 */
public abstract class PaintableContainerPersister implements IPersister {
	protected PersistableHelper _persistableHelper = new PersistableHelper();
	IPaintableContainer _paintableContainer;
	String _key;

	protected PaintableContainerPersister(IPaintableContainer paintableContainer, String key) {
		_paintableContainer = paintableContainer;
		_key = key;
	}

	public void save(Node parent) {
		Node node = _persistableHelper.saveHeader(parent, _key);
		// The attached component is read through IPaintableContainer for its name. An unattached
		// object saves an empty AttachedTo.
		IPaintableContainer attachedTo = (IPaintableContainer) _paintableContainer.getComponentToAttachTo();
		_persistableHelper.saveString(node, "Name", _paintableContainer.getName());
		_persistableHelper.saveString(node, "AttachedTo", attachedTo == null ? "" : attachedTo.getName());
		_persistableHelper.saveDouble(node, "LocationX", _paintableContainer.getLocation().x);
		_persistableHelper.saveDouble(node, "LocationY", _paintableContainer.getLocation().y);
		_persistableHelper.saveInteger(node, "Situation", _paintableContainer.getSituation());
		// Subclass values go into the same element, after the header values.
		saveObject(node);
	}

	/**
	 * AttachedTo is not read here. Only the name, location and case are restored before the
	 * subclass values.
	 */
	public void load(Node node) {
		_paintableContainer.setName(_persistableHelper.loadString(node, "Name"));
		_paintableContainer.setLocation(new ExtendedDoublePoint(
				_persistableHelper.loadDouble(node, "LocationX"), _persistableHelper.loadDouble(node, "LocationY")));
		// Files without Situation load as case 0.
		_paintableContainer.setSituation(_persistableHelper.loadInteger(node, "Situation", 0));
		loadObject(node);
	}

	protected abstract void saveObject(Node node);

	protected abstract void loadObject(Node node);
}
