/*
 * Hands out URLs of the images for adding objects through one eagerly created shared instance.
 * Each getter resolves a fixed file name relative to this class's package with Class.getResource,
 * which yields null if the file is missing.
 */
package Cyrizo.WinUI.Resource.Animator.RibbonTask.AddRibbonTask;

import java.net.URL;

public class AddRibbonTaskResource {
    /**
     * Created at class load; instance() returns this object and no other is ever built here.
     */
    private static AddRibbonTaskResource _addRibbonTaskResource = new AddRibbonTaskResource();

    public static AddRibbonTaskResource instance() {
        return _addRibbonTaskResource;
    }

    public URL getAddParticleImage() {
        return getClass().getResource("particle5.png");
    }

    public URL getAddLevelIndicatorImage() {
        return getClass().getResource("levelIndicator8.png");
    }

    public URL getAddAnalogImage() {
        return getClass().getResource("circles3.png");
    }

    /**
     * These names can also exist under RibbonTaskResource, but they resolve in this package, so
     * they are separate files.
     */
    public URL getAddImageObjectImage() {
        return getClass().getResource("image_icon.png");
    }

    public URL getAddPenImage() {
        return getClass().getResource("pencil2.png");
    }

    public URL getAddTextImage() {
        return getClass().getResource("text.png");
    }

    public URL getAddVariableImage() {
        return getClass().getResource("variable.png");
    }

    public URL getAddVectorImage() {
        return getClass().getResource("arrow3.png");
    }

    public URL getAddGeometricObjectImage() {
        return getClass().getResource("geometrical_objects2.png");
    }

    public URL getAddVideosImage() {
        return getClass().getResource("video.png");
    }

    public URL getAddCoordinateMeasurerImage() {
        return getClass().getResource("simpleMeasurer2.png");
    }

    public URL getAddDistanceMeasurerImage() {
        return getClass().getResource("distanceMeasurer.png");
    }

    public URL getAddSoundsImage() {
        return getClass().getResource("sounds.png");
    }

    /**
     * The only getter without the Add prefix; it still resolves in this package like the others.
     */
    public URL getOriginImage() {
        return getClass().getResource("origin3.png");
    }
}
