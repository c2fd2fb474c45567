/*
 * Gives URLs of copy, cut and paste icons through one shared instance, each resolved relative to
 * this class's package.
 */
package Cyrizo.WinUI.Resource.Common;

import java.net.URL;

public class CommonResource {
    private static CommonResource _commonResource = new CommonResource();

    public static CommonResource instance() {
        return _commonResource;
    }

    public URL getCopyImage() {
        return getClass().getResource("copy.png");
    }

    /**
     * The 16 suffix names a separate file from getCopyImage; both resolve in this package.
     */
    public URL getCopy16Image() {
        return getClass().getResource("copy16.png");
    }

    public URL getCut16Image() {
        return getClass().getResource("cut16.png");
    }

    public URL getPaste16Image() {
        return getClass().getResource("paste16.png");
    }
}
