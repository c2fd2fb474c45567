package Cyrizo.WinUI.InternalFrames;

import Cyrizo.WinUI.ICyrizoMainPanel;

import javax.swing.JComponent;

/**
 * Ribbon-connected status bar that supplies its Swing component and holds a flag for whether the
 * ribbon is visible. It keeps a list of listeners and a link to the main panel.
 */
public interface IStatusBar extends IRibbonTaskConnected {
    JComponent getJComponentRepresentation();
    void setIsRibbonVisibleFlag(boolean isRibbonVisibleFlag);
    void addListener(IStatusBarListener listener);
    void removeListener(IStatusBarListener listener);
    boolean getIsRibbonVisibleFlag();
    void setCyrizoMainContainer(ICyrizoMainPanel cyrizoMainPanel);
}
