/*
 * Tracks a selected component and a separate preview selection, each with a setter, a getter and a
 * removal, and accepts listeners for selection changes.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IRibbonBandObject;

public interface ISelectionManager {
    void setSelectedComponent(IRibbonBandObject component);
    void removePreviousSelection();
    IRibbonBandObject getSelectedComponent();
    
    void setPreviewSelectionComponent(IRibbonBandObject component);
    IRibbonBandObject getPreviewSelectionObject();
    void removePreviousPreviewSelection();    
    
    void addSelectionManagerListener(ISelectionManagerListener listener);
}
