/*
 * Contract for the model behind an animator. It gives the core model, registers panel listeners,
 * creates a ribbon band object from a key at a point in a container, lists the animation objects
 * and signals changes.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.IRibbonBandObject;

import java.awt.Point;
import java.util.Vector;

public interface IAnimatorModel
{
	public void addListener(IAnimationPanelListener listener);
	public IModel getModel();
	public IRibbonBandObject addObject(String key, IAnimationContainer animationContainer, Point location);
	public Vector<Object> getAnimationObjects();
	public void animatorChanged();
}
