/*
 * Gives URLs of playback control icons through one shared instance, each loaded from this class's
 * package with Class.getResource.
 */
package Cyrizo.WinUI.Resource.Controller;

import java.net.URL;

public class ControllerResource {
    private static ControllerResource _controllerResource = new ControllerResource();

    /**
     * Named getInstance, unlike the instance() accessor of the other resource classes.
     */
    public static ControllerResource getInstance() {
        return _controllerResource;
    }

    public URL getPlayImage() {
        return getClass().getResource("play32.png");
    }

    public URL getPauseImage() {
        return getClass().getResource("pause32.png");
    }

    public URL getReplayImage() {
        return getClass().getResource("replay.gif");
    }

    public URL getPauseReplayImage() {
        return getClass().getResource("pause_replay.gif");
    }

    /**
     * Returns the same file as getPauseReplayImage.
     */
    public URL getResetImage() {
        return getClass().getResource("pause_replay.gif");
    }
}
