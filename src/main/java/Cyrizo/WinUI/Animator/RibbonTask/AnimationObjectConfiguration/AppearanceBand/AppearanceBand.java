/*
 * Builds a ribbon band titled "Appearance" that holds one animation object gallery at top priority
 * and exposes it through its interface. removeAll clears the band's own components and also the
 * gallery's contents, so callers emptying the band also empty the gallery.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.AppearanceBand;

import Cyrizo.WinUI.Animator.AnimationObject.AnimationObjectGallery;
import Cyrizo.WinUI.Animator.AnimationObject.IAnimationObjectGallery;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;

import org.jvnet.flamingo.ribbon.JRibbonBand;

public class AppearanceBand extends ExtendedJRibbonBand
{

    AnimationObjectGallery _animationObjectGallery;
    
    public AppearanceBand()
    {
        super("Appearance");
        
        _animationObjectGallery = new AnimationObjectGallery();
        addRibbonGallery(_animationObjectGallery, JRibbonBand.RibbonElementPriority.TOP);
    }
    
    public IAnimationObjectGallery getAnimationObjectGallery()
    {
        return _animationObjectGallery;
    }

    @Override
    public void removeAll()
    {
        super.removeAll();
        _animationObjectGallery.removeAll();
    }
}
