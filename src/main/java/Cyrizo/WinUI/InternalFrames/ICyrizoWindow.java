/*
 * Common contract for the application's windows: a Swing component, activation listeners,
 * placement and size, layer, selection and title, plus the ribbon tasks shown while the window is
 * active.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyVetoException;

import javax.swing.JComponent;

public interface ICyrizoWindow
{
    JComponent getComponentRepresentation();
    void addCyrizoWindowListener(ICyrizoWindowListener listener);
    void setVisible(boolean visible);
    void setLocation(int x, int y);
    void setLayer(int layer);
    Point getLocation();
    void setSize(Dimension dimension);
    void setSize(int width, int height);
    Dimension getSize();
    void setSelected(boolean select) throws PropertyVetoException;
    String getTitle();
    String getMainRibbonTaskTitle();

    /**
     * The window's own main task, with the title given by getMainRibbonTaskTitle.
     */
    IExtendedRibbonTask getMainRibbonTask();

    /**
     * Every task the window shows; the implementations here put the main task first.
     */
    IExtendedRibbonTask[] getRibbonTasks();
}
