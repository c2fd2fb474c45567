/*
 * A paintable selection handle that reports its margin and can dim its colors.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;

public interface IHandle extends IPaintableContainer  {
    int getMargin();
    void setIsColorDimmed(boolean isDimmed);
}
