/*
 * Contract for ribbon gallery buttons that share one selected image, identified by a string.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import java.util.Iterator;

import org.jvnet.flamingo.ribbon.JRibbonButton;

public interface IAnimationObjectGalleryButtons
{
	Iterator<JRibbonButton> getButtons();
	String getSelectedImage();
	void setSelectedImage(String selectedImage);
}
