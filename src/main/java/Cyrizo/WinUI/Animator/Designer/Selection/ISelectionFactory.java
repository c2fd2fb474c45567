/*
 * Creates, checks for, and destroys a selection tied to a given paintable container.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;

public interface ISelectionFactory {
    void createSelection(IPaintableContainer component);
    boolean isSelectionCreated(IPaintableContainer component);
    void destroySelection(IPaintableContainer component);
}
