/*
 * Callbacks a paintable container makes when its x or y scale changes.
 */
package Cyrizo.WinUI.Animator.Core;

public interface IPaintableContainerListener {
	public void xScaleChanged(IPaintableContainer source);
	public void yScaleChanged(IPaintableContainer source);
}
