/*
 * Gives URLs of bold, italic and underline icons through one shared instance, each resolved next
 * to this class.
 */
package Cyrizo.WinUI.Resource.Notes;

import java.net.URL;

public class NotesResource {
    private static NotesResource notesResource = new NotesResource();

    public static NotesResource instance() {
        return notesResource;
    }

    public URL getBoldImage() {
        return getClass().getResource("bold.png");
    }

    public URL getItalicImage() {
        return getClass().getResource("italic.png");
    }

    public URL getUnderlineImage() {
        return getClass().getResource("underline.png");
    }
}
