/*
 * Hands out URLs of bundled icon images through one shared instance created when the class loads,
 * with each getter resolving a fixed file name next to this class.
 */
package Cyrizo.WinUI.Resource.Animator.ContextMenu;

import java.net.URL;

public class ContextMenuResource {
    /**
     * Private and never reassigned here, so instance() always returns this same object.
     */
    private static ContextMenuResource _contextMenuResource = new ContextMenuResource();

    public static ContextMenuResource instance() {
        return _contextMenuResource;
    }

    /**
     * Class.getResource resolves a relative name inside this class's package and returns null when
     * the file is not on the classpath, so callers must handle null.
     */
    public URL getParticleImage() {
        return getClass().getResource("particle.gif");
    }

    public URL getLevelIndicatorImage() {
        return getClass().getResource("level_mono.gif");
    }

    public URL getAnalogImage() {
        return getClass().getResource("analogMeter.gif");
    }

    public URL getImageObjectImage() {
        return getClass().getResource("image.gif");
    }

    public URL getPenImage() {
        return getClass().getResource("pencilIcon.gif");
    }

    public URL getTextImage() {
        return getClass().getResource("text.gif");
    }

    public URL getVariableImage() {
        return getClass().getResource("variable.gif");
    }

    public URL getVectorImage() {
        return getClass().getResource("vector.gif");
    }

    public URL getGeometricalObjectImage() {
        return getClass().getResource("geometricObject.gif");
    }

    public URL getReferencialObjectImage() {
        return getClass().getResource("referencial.gif");
    }

    /**
     * This getter and the next one load PNG files, while the getters above load GIFs.
     */
    public URL getMeasureCoordinatesObjectImage() {
        return getClass().getResource("measureCoordinates2_16.png");
    }

    public URL getMeasureDistanceObjectImage() {
        return getClass().getResource("measureDistance.png");
    }
}
