/*
 * Two-dimensional animation object that also carries a body component.
 */
package Cyrizo.Core.Animator;

public interface IParticle2D extends IAnimationObject2D {
	public IBody getBody();
}
