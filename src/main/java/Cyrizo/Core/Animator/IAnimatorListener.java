/*
 * Callback the animator fires on each calculation iteration change.
 */
package Cyrizo.Core.Animator;

public interface IAnimatorListener {
	public void animatorChanged();
}
