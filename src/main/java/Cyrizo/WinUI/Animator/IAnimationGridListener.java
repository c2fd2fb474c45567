/*
 * Single callback for a change in a grid's visible state.
 */
package Cyrizo.WinUI.Animator;

public interface IAnimationGridListener
{
	public void visibleStateChanged();
}
