package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonGallery;

import java.util.Iterator;

import org.jvnet.flamingo.ribbon.JRibbonButton;

/**
 * Gallery of the Appearance band, showing the appearances the selected object offers.
 */
public class AnimationObjectGallery extends ExtendedRibbonGallery implements IAnimationObjectGallery
{
	public void setAnimationObjectGalleryButtons(IAnimationObjectGalleryButtons galleryButtons)
	{
		// The old buttons are cleared first, so each call replaces the set rather than adding to
		// it.
		removeAll();
		// Buttons are added in the iterator's order.
		for (Iterator<JRibbonButton> buttons = galleryButtons.getButtons(); buttons.hasNext();)
			addGalleryButton(buttons.next());
	}
}
