/*
 * Paintable container that also listens to property indicators and exposes its occupation
 * percentage as a double.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.IPropertyIndicatorListener;

public interface IPedal extends IPropertyIndicatorListener, IPaintableContainer
{
	double getOccupationPercentage();
	void setOccupationPercentage(double value);
}
