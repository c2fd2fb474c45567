/*
 * Gets and sets the selection held by an object.
 */
package Cyrizo.WinUI.Animator.Designer;

import Cyrizo.WinUI.Animator.Designer.Selection.ISelection;

public interface ISelectable {
	public ISelection getSelection();
	public void setSelection(ISelection value);
}
