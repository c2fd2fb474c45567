/*
 * Callback that receives the Particle whose image selection has changed.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

public interface IParticleListener
{
	void imageSelectionChanged(Particle particle);
}
