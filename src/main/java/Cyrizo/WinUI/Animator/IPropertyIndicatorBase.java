/*
 * Contract for a paintable indicator bound to one property proxy of a model. It exposes a font and
 * a pedal, a range that is set as ExtendedBigDecimal but read back as BigDecimal, the value as a
 * percentage of that range, and an integer full position. The setters for the range, the domain
 * percentage and the full position are declared to throw Exception. Listeners register through
 * addPropertyIndicatorListener.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.IPedal;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Utils.Math.ExtendedBigDecimal;

import java.awt.Font;
import java.math.BigDecimal;

public interface IPropertyIndicatorBase extends IPaintableContainer
{
	public void addPropertyIndicatorListener(IPropertyIndicatorListener listener);
	
	public IModel getModel();
	
	public void setProperty(IPropertyProxy property);

	public IPropertyProxy getProperty();
	
	public Font getFont();
	
    public void setMaximum(ExtendedBigDecimal maximum) throws Exception;
    
    public void setMinimum(ExtendedBigDecimal minimum) throws Exception;
    
	public BigDecimal getMaximum();

	public BigDecimal getMinimum();

	public void setDomainPercentage(BigDecimal domainPercentage) throws Exception;

	public BigDecimal getPropertyValuePercentage();
	
	public void propertyChanged();
	
	public int getFullPosition();
	
	public void setFullPosition(int fullPosition) throws Exception;
	
	public IPedal getPedal();
	public void setPedal(IPedal pedal);
}
