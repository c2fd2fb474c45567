/*
 * Component whose position AnimationObject2D copies into every component's offsets.
 */
package Cyrizo.Core.Animator;

public interface IReferencial extends IComponent {
}
