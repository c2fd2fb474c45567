/*
 * Contract for a named animation object that exposes its model and component list and can be
 * placed at a location.
 */
package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.IModel;

public interface IAnimationObject{

	public IModel getModel();
	
	public ComponentList getComponents();
	
	public String getName();
	public void setName(String value);
	
	public void setLocation(double x, double y);
}
