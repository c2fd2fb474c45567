/*
 * Contract for an animator: the model it follows, its animation objects and listeners for its
 * changes.
 */
package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.IModel;

public interface IAnimator {
	public IModel getModel();
	public AnimationObjectList getAnimationObjects();
	public void add(IAnimationObject animationObject);
	public void addListener(IAnimatorListener listener);
}
