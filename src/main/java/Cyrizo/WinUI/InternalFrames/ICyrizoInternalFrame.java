/*
 * Adds internal-frame features to a window: decoration, a frame icon and iconified state, where
 * setIcon may throw PropertyVetoException.
 */
package Cyrizo.WinUI.InternalFrames;

import java.beans.PropertyVetoException;

import javax.swing.Icon;

public interface ICyrizoInternalFrame extends ICyrizoWindow {
    void setDecorated(boolean decorated);

    boolean isDecorated();

    void setFrameIcon(Icon frameIcon);

    void setIcon(boolean b) throws PropertyVetoException;

    boolean isIcon();
}
