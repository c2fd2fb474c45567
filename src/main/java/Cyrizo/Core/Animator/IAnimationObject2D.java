/*
 * Animation object that also exposes the referencial leading its components.
 */
package Cyrizo.Core.Animator;

public interface IAnimationObject2D extends IAnimationObject {

	public IReferencial getReferencial(); 
}
