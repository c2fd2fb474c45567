/*
 * A concrete gallery that adds no buttons of its own.
 */
package Cyrizo.WinUI.Animator.AnimationObject.GalleryButtons;

public class EmptyGalleryButtons extends BaseGalleryButtons
{
}
