/*
 * Callbacks from an animation panel: a change of the animator model, an added paintable container,
 * and a mouse press that passes the panel and the AWT event.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.WinUI.Animator.Core.IAnimationPanel;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;

import java.awt.event.MouseEvent;

public interface IAnimationPanelListener
{
	public void animatorModelChanged();

	public void componentAdded(IPaintableContainer paintableContainer);

	public void mousePressed(IAnimationPanel animationPanel, MouseEvent e);
}
