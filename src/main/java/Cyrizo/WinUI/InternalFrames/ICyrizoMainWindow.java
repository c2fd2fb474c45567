/*
 * Main application window that can be persisted, quit and retitled.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IPersistable;

public interface ICyrizoMainWindow extends IPersistable
{
    void quit();
    void setTitle(String title);
}
