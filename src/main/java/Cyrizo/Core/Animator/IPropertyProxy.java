/*
 * Serializable handle to a value that listeners can watch. When isNumber is true, the value is
 * used directly. Otherwise Component.getTrajectory reads it for each iteration from the
 * calculation engine's data, by situation and name.
 */
package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.Engine.ICalculationEngine;

import java.io.Serializable;

public interface IPropertyProxy extends Serializable {
	public void addListener(IPropertyListener listener);
	public void removeListener(IPropertyListener listener);

	public ICalculationEngine getCalculationEngine();
	public void setCalculationEngine(ICalculationEngine engine);
	public void setIsNumber(boolean isNumber);
	public boolean isNumber();
	public boolean isTerm();

	public void setIsFixed(boolean fixed);

	/**
	 * Takes a flag besides the value that lets the write through even when the property is fixed.
	 */
	public void setValue(double value, boolean ignoreFixed);
	public boolean isFixed();

	public int getSituation();
	public void setSituation(int situation);
	
	public double getValue(int iterationToUse);
	public double getValue();
	public void setValue(double value);
	public boolean isValid();
	
	/**
	 * Saved with every property, but PersistableHelper restores it only for a property that is not
	 * a number.
	 */
	public String getName();
	public void setName(String name);
	
	
	public int getIteration();
	public void setIteration(int iteration);
	public void copy(IPropertyProxy value);
	public boolean isNaNOrInfinite(int iteration);
	public void invalidate();
	
}
