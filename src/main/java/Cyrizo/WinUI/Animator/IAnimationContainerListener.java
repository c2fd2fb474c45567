/*
 * Callback interface with one notification that receives the paintable container that was added.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;

public interface IAnimationContainerListener
{
	public void paintableContainerAdded(IPaintableContainer paintableContainer);
}
