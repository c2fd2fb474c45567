/*
 * Ribbon band object whose position comes from two property proxies, one per axis, with visibility
 * flags for the property name labels, the property value labels and the axes. ElementWithPosition
 * implements it.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.WinUI.Animator.Core.IRibbonBandObject;

public interface IElementWithPosition extends IRibbonBandObject
{
	public IPropertyProxy getPositionX();

	public void setPositionX(IPropertyProxy positionX);

	public IPropertyProxy getPositionY();
	
	public void setPositionY(IPropertyProxy positionY);

	public void setIsPropertyNameVisible(boolean isVisible);

	public boolean getIsPropertyNameVisible();

	public void setIsPropertyValueVisible(boolean isVisible);

	public boolean getIsPropertyValueVisible();

	public void setIsAxesVisible(boolean isAxesVisible);

	public boolean getIsAxesVisible();
}
