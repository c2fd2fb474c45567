/*
 * A container selection with one extra operation: toggling its dimmed state.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Designer.IContainer;

public interface ISelection extends IContainer {
    void setIsDimmed(boolean isDimmed);
}
