/*
 * Control bound to a model, whose x and y location each come from a property proxy that can be
 * read and replaced.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Designer.IControl;

public interface IElement extends IControl
{
	public IModel getModel();

	public IPropertyProxy getLocationX();

	public void setLocationX(IPropertyProxy location);

	public IPropertyProxy getLocationY();

	public void setLocationY(IPropertyProxy location);
}
