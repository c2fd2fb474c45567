/*
 * Base for indicators tied to one model property through a proxy; it maps the property value onto
 * a 0 to 1 fraction of the minimum-to-maximum domain and from there onto a pixel height inside the
 * bounds. The indicator listens to its proxy: each property change notifies indicator listeners
 * and repaints, as do changes of either limit. setFullPosition runs the other way, turning a pixel
 * height back into a property value through setDomainPercentage. The limits start at 0 and 10, and
 * both setters keep the minimum strictly below the maximum.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.Animator.IPropertyListener;
import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Animator.PropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.IPropertyIndicatorBase;
import Cyrizo.WinUI.Animator.IPropertyIndicatorListener;
import Cyrizo.WinUI.Utils.Math.ExtendedBigDecimal;

import java.awt.Font;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * Shows one property between a minimum and a maximum over the height of its bounds. Positions are
 * pixels up from the bottom of the bounds, kept inside them.
 */
public abstract class PropertyIndicatorBase extends RibbonBandObject implements IPropertyIndicatorBase, IPropertyListener
{
	protected IPropertyProxy _property;
	protected ExtendedBigDecimal _maximum = new ExtendedBigDecimal(10);
	protected ExtendedBigDecimal _minimum = new ExtendedBigDecimal(0);
	private boolean _areLimitsVisible = true;
	private boolean _isPropertyNameVisible = true;
	private boolean _isPropertyValueVisible = true;
	private Font _font = new Font("Tahoma", Font.PLAIN, 10);
	/**
	 * Only stored and returned here.
	 */
	private IPedal _pedal;
	private Vector<IPropertyIndicatorListener> _listeners = new Vector<IPropertyIndicatorListener>();

	public PropertyIndicatorBase(IAnimationContainer animationContainer, IModel model)
	{
		super(animationContainer, model);
		// Starts with a fresh proxy over the model, so _property is set before any getter uses it.
		setProperty(new PropertyProxy(model));
	}

	public void addPropertyIndicatorListener(IPropertyIndicatorListener listener)
	{
		_listeners.add(listener);
	}

	public void setProperty(IPropertyProxy property)
	{
		// Unhooks from the old proxy so that only the current one drives repaints; propertyChanged
		// then refreshes listeners for the new value.
		if (_property != null) _property.removeListener(this);
		_property = property;
		_property.addListener(this);
		propertyChanged();
	}

	public IPropertyProxy getProperty()
	{
		return _property;
	}

	public Font getFont()
	{
		return _font;
	}

	public void setMaximum(ExtendedBigDecimal maximum) throws Exception
	{
		// Checked against the current minimum, so moving the range above it needs the minimum
		// lowered first; equal limits are rejected as well.
		if (maximum.compareTo(_minimum) <= 0) throw new Exception("The maximum must be above the minimum");
		_maximum = maximum;
		for (IPropertyIndicatorListener listener : _listeners) listener.maximumChanged(this);
		repaint();
	}

	public void setMinimum(ExtendedBigDecimal minimum) throws Exception
	{
		if (minimum.compareTo(_maximum) >= 0) throw new Exception("The minimum must be below the maximum");
		_minimum = minimum;
		for (IPropertyIndicatorListener listener : _listeners) listener.minimumChanged(this);
		repaint();
	}

	public ExtendedBigDecimal getMaximum()
	{
		return _maximum;
	}

	public ExtendedBigDecimal getMinimum()
	{
		return _minimum;
	}

	public void setDomainPercentage(BigDecimal domainPercentage) throws Exception
	{
		// Maps a fraction onto the domain: with limits 0 and 10, 0.25 sets the property to 2.5.
		// Fractions outside 0 to 1 are not clamped here and give values outside the limits.
		_property.setValue(_minimum.doubleValue() + domainPercentage.doubleValue() * getDomainSize());
	}

	/**
	 * 0 at the minimum, 1 at the maximum; a value that is not a number reads as 0.
	 */
	public BigDecimal getPropertyValuePercentage()
	{
		// With limits 0 and 10 and value 2.5 this is 0.25; values outside the limits give
		// fractions below 0 or above 1, which toPosition later clamps.
		double percentage = getDistanceFromMinimum() / getDomainSize();
		return BigDecimal.valueOf(Double.isNaN(percentage) || Double.isInfinite(percentage) ? 0 : percentage);
	}

	public double getDistanceFromMinimum()
	{
		return _property.getValue() - _minimum.doubleValue();
	}

	public double getDomainSize()
	{
		return _maximum.doubleValue() - _minimum.doubleValue();
	}

	public int getFullPosition()
	{
		// With value 2.5 of 0 to 10 and an 80-pixel height this gives 20.
		return toPosition(getPropertyValuePercentage().doubleValue());
	}

	public int getZeroPosition()
	{
		// The fraction of the domain where zero lies: limits -5 and 5 give 0.5, so 40 in an
		// 80-pixel height; with zero outside the limits it clamps to the nearest edge.
		return toPosition(-_minimum.doubleValue() / getDomainSize());
	}

	private int toPosition(double percentage)
	{
		int height = getBounds().getBounds().height;
		// Clamps the fraction to 0 to 1 before scaling, so the result stays within 0 and the
		// height; 0.333 of 80 rounds to 27.
		return (int)Math.round(Math.max(0, Math.min(1, percentage)) * height);
	}

	public void setFullPosition(int fullPosition) throws Exception
	{
		// Inverse of getFullPosition: 20 of an 80-pixel height is 0.25, which setDomainPercentage
		// turns into 2.5 for limits 0 and 10.
		setDomainPercentage(BigDecimal.valueOf((double)fullPosition / getBounds().getBounds().height));
	}

	/**
	 * Called by the proxy on each change and by setProperty when the proxy is replaced.
	 */
	public void propertyChanged()
	{
		for (IPropertyIndicatorListener listener : _listeners) listener.valueChanged(this);
		repaint();
	}

	public IPedal getPedal()
	{
		return _pedal;
	}

	public void setPedal(IPedal pedal)
	{
		_pedal = pedal;
	}

	public boolean getAreLimitsVisible()
	{
		return _areLimitsVisible;
	}

	public void setAreLimitsVisible(boolean visible)
	{
		_areLimitsVisible = visible;
		repaint();
	}

	public boolean getIsPropertyNameVisible()
	{
		return _isPropertyNameVisible;
	}

	public void setIsPropertyNameVisible(boolean visible)
	{
		_isPropertyNameVisible = visible;
		repaint();
	}

	public boolean getIsPropertyValueVisible()
	{
		return _isPropertyValueVisible;
	}

	public void setIsPropertyValueVisible(boolean visible)
	{
		_isPropertyValueVisible = visible;
		repaint();
	}

	@Override
	protected void onSituationChanged()
	{
		// Keeps the proxy's situation in step with the indicator's own whenever it changes.
		_property.setSituation(getSituation());
	}
}
