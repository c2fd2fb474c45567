package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Pen;

import org.w3c.dom.Node;

/**
 * The trail belongs to the run, so it is not kept.
 */
public class PenPersister extends PaintableContainerPersister {
	Pen _pen;

	public PenPersister(Pen pen) {
		super(pen, "pen");
		_pen = pen;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveBoolean(node, "IsWriting", _pen.getIsWriting());
		_persistableHelper.saveColor(node, "Color", _pen.getForegroundColor());
		_persistableHelper.saveProperty(node, "PositionX", _pen.getPositionX());
		_persistableHelper.saveProperty(node, "PositionY", _pen.getPositionY());
	}

	protected void loadObject(Node node) {
		_pen.setForegroundColor(_persistableHelper.loadColor(node, "Color"));
		_persistableHelper.loadProperty(node, "PositionX", _pen.getPositionX());
		_persistableHelper.loadProperty(node, "PositionY", _pen.getPositionY());
		_pen.setIsWriting(_persistableHelper.loadBoolean(node, "IsWriting"));
	}
}
