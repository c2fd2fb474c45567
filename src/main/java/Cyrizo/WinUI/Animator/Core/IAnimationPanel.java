package Cyrizo.WinUI.Animator.Core;

import Cyrizo.WinUI.Animator.Designer.Selection.ISelectionManager;

import java.awt.Point;
import java.util.Vector;

public interface IAnimationPanel {
	/**
	 * Creates the object named by key at a point in graphics coordinates; null for an unknown key.
	 */
	public IRibbonBandObject addObject(String key, Point location);

	public ISelectionManager getSelectionManager();

	/**
	 * The objects added through addObject that have not been deleted or cleared. This is the list
	 * that is saved.
	 */
	public Vector<Object> getAnimationObjects();
}
