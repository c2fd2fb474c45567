/*
 * Gives an animation object a referencial component that leads the others. The referencial is the
 * first entry in the component list, and this object listens to it. Whenever it moves, every
 * component's offsets are set to the referencial's position.
 */
package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.IModel;

public class AnimationObject2D extends AnimationObject implements IAnimationObject2D, IComponentListener{
	
	IReferencial referencial;
	boolean updating = false;
	
	public IReferencial getReferencial() {
		return referencial;
	}
	public AnimationObject2D(String name, IModel model) {
		super(name, model);
		referencial = new Referencial(model);
		components.add(referencial);
		referencial.addListener(this);
	}
	
	public void setLocation(double x, double y) {
		referencial.getX().setValue(x);
		referencial.getY().setValue(y);
		
	}
	
	/**
	 * Example: with the referencial at (3, 4), a component whose x value is 1 gets an x offset of
	 * 3 and a final x of 4.
	 */
	public void componentMoved() {
		// guards against re-entry, since setting offsets notifies listeners again
		if (updating)
			return;
		updating = true;
		for(IComponent component:components) {
			component.setXOffset(referencial.getX().getValue());
			component.setYOffset(referencial.getY().getValue());
		}
		updating = false;
	}
}
