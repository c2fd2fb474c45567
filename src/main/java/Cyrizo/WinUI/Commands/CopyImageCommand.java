/*
 * Captures a Swing component as an image and places that image on the clipboard.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.WinUI.Utils.UI.ImageClipboard;
import Cyrizo.WinUI.Utils.UI.ScreenImage;

import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public class CopyImageCommand implements ICommand {
    private JComponent _component;

    public CopyImageCommand(JComponent component) {
        _component = component;
    }

    public void execute() {
        // The capture happens when the command runs, not when it is built, so it reflects the
        // component as it is at that moment.
        BufferedImage image = ScreenImage.createImage(_component, null);
        ImageClipboard.setClipboard(image);
    }
}
