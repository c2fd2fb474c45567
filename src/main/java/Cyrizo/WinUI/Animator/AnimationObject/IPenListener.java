/*
 * Callback with no arguments, invoked when a pen's writing state changes.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

public interface IPenListener
{
	void penWritingChanged();
}
