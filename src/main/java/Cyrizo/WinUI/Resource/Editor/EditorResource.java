/*
 * Gives URLs of editor toolbar icons through one shared instance, with each file name resolved
 * relative to this class's package.
 */
package Cyrizo.WinUI.Resource.Editor;

import java.net.URL;

public class EditorResource {
    private static EditorResource _editorResource = new EditorResource();

    public static EditorResource getInstance() {
        return _editorResource;
    }

    public URL getXIndexImage() {
        return getClass().getResource("x_i.png");
    }

    public URL getSquareRootImage() {
        return getClass().getResource("squareRoot.png");
    }

    public URL getAddCommentImage() {
        return getClass().getResource("addComment.png");
    }

    public URL getConditionImage() {
        return getClass().getResource("condition.png");
    }
}
