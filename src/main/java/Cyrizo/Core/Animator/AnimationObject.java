/*
 * Named animation object that holds a model and a list of components; subclasses add their own
 * components to that shared list in their constructors.
 */
package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.IModel;

public class AnimationObject implements IAnimationObject{

	protected String name;
	protected ComponentList components;
	protected IModel model;
	
	protected int iteration;

	public AnimationObject(String name, IModel model) {
		this.name = name;
		this.model = model;
		components = new ComponentList();
	}

	public IModel getModel() {
		
		return model;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ComponentList getComponents() {
		return components;
	}

	/**
	 * Does nothing at this level; AnimationObject2D overrides it to move its referencial.
	 */
	public void setLocation(double x, double y) {
	}

}
