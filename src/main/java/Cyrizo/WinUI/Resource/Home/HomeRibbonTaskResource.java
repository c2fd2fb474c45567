/*
 * Gives URLs of the open, save, save-as and new icons through one shared instance loaded relative
 * to this package.
 */
package Cyrizo.WinUI.Resource.Home;

import java.net.URL;

public class HomeRibbonTaskResource {
    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * it.
     */
    static HomeRibbonTaskResource _homeRibbonTaskResource = new HomeRibbonTaskResource();


    public static HomeRibbonTaskResource getInstance() {
        return _homeRibbonTaskResource;
    }

    public URL getOpenFileImage() {
        return getClass().getResource("Open32.png");
    }

    public URL getSaveFileImage() {
        return getClass().getResource("Save32.png");
    }

    public URL getSaveAsFileImage() {
        return getClass().getResource("SaveAs32.png");
    }

    public URL getNewImage() {
        return getClass().getResource("New32.png");
    }
}
