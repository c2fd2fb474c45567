/*
 * Hands out URLs of ribbon task icons from a shared instance. Most getters resolve files in this
 * class's package, but the particle image is borrowed from AddRibbonTaskResource.
 */
package Cyrizo.WinUI.Resource.Animator.RibbonTask;

import Cyrizo.WinUI.Resource.Animator.RibbonTask.AddRibbonTask.AddRibbonTaskResource;

import java.net.URL;

public class RibbonTaskResource {
    private static RibbonTaskResource _ribbonTaskResource = new RibbonTaskResource();

    public static RibbonTaskResource instance() {
        return _ribbonTaskResource;
    }

    /**
     * Delegates so both ribbons use the same particle file, which lives in the AddRibbonTask
     * package, not in this one.
     */
    public URL getParticleImageURL() {
        return AddRibbonTaskResource.instance().getAddParticleImage();
    }

    public URL getLevelIndicatorImageURL() {
        return getClass().getResource("bar.png");
    }

    public URL getAnalogImageURL() {
        return getClass().getResource("circles2.png");
    }

    /**
     * This file name matches one in AddRibbonTaskResource, but this call resolves it in this
     * package.
     */
    public URL getImageObjectImageURL() {
        return getClass().getResource("image_icon.png");
    }

    public URL getPenImageURL() {
        return getClass().getResource("pencil2.png");
    }

    public URL getTextImageURL() {
        return getClass().getResource("text.png");
    }

    public URL getVariableImageURL() {
        return getClass().getResource("variables.png");
    }

    public URL getVectorImageURL() {
        return getClass().getResource("arrow.png");
    }

    public URL getDeleteAnimationObjectURL() {
        return getClass().getResource("delete.png");
    }
}
