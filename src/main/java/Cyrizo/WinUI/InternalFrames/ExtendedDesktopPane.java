package Cyrizo.WinUI.InternalFrames;

import java.awt.Graphics;

import javax.swing.JDesktopPane;

/**
 * Behaves like a JDesktopPane; only border painting is overridden.
 */
public class ExtendedDesktopPane extends JDesktopPane {
    // the desktop pane is drawn without a border
    @Override
    protected void paintBorder(Graphics g) {
    }
}
