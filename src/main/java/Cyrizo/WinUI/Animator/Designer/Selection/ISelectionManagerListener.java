/*
 * Callbacks that receive the manager whose selected object changed or whose selection was removed.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

public interface ISelectionManagerListener {
    void currentSelectedObjectChanged(ISelectionManager selectionManager);
    void currentSelectedObjectSelectionRemoved(ISelectionManager selectionManager);
}
