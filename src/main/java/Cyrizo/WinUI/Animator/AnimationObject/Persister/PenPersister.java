/*
 * Persists a pen under the key pen: its writing flag plus the parent's colour and position terms.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Pen;

import org.w3c.dom.Node;

/**
 * The trail belongs to the run, so it is not kept.
 */
public class PenPersister extends ElementWithPositionPersister {
	Pen _pen;

	public PenPersister(Pen pen) {
		super(pen, "pen");
		_pen = pen;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveBoolean(node, "IsWriting", _pen.getIsWriting());
		super.saveObject(node);
	}

	protected void loadObject(Node node) {
		super.loadObject(node);
		// Set after the position is loaded, since switching writing on opens a stroke at the
		// current position.
		_pen.setIsWriting(_persistableHelper.loadBoolean(node, "IsWriting"));
	}
}
