/*
 * Declares an empty public class with no fields or methods.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.AppearanceBand;

public class ExtendedPopupGallery
{
}
