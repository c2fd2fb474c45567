package Cyrizo.WinUI.Animator.AnimationObject;

/**
 * Implemented by galleries whose buttons change with the selected object.
 */
public interface IAnimationObjectGallery
{
	/**
	 * Replaces the gallery's buttons by the given ones.
	 */
	void setAnimationObjectGalleryButtons(IAnimationObjectGalleryButtons galleryButtons);
}
