/*
 * Hands out, through one shared instance, the URLs of the status bar images, each looked up next
 * to this class with Class.getResource.
 */
package Cyrizo.WinUI.Resource.StatusBar;

import java.net.URL;

/**
 * Singleton for the status bar icons.
 */
public class StatusBarResource {
    private static StatusBarResource _statusBarResource = new StatusBarResource();

    public static StatusBarResource getInstance() {
        return _statusBarResource;
    }

    public URL getColorCasesImage() {
        // Null when the image is not found on the class path.
        return getClass().getResource("colorCases.png");
    }

    public URL getMinimizeWindowsImage() {
        return getClass().getResource("minimizeWindows.png");
    }

    public URL getRibbonShowingImage() {
        return getClass().getResource("ribbonShowing.png");
    }
}
