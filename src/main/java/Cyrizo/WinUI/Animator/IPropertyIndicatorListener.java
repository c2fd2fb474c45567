/*
 * Callbacks that name the indicator whose value, maximum or minimum changed.
 */
package Cyrizo.WinUI.Animator;

public interface IPropertyIndicatorListener
{
	public void valueChanged(IPropertyIndicatorBase propertyIndicator);
	public void maximumChanged(IPropertyIndicatorBase propertyIndicator);
	public void minimumChanged(IPropertyIndicatorBase propertyIndicator);
}
