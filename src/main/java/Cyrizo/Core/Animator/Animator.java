/*
 * Holds the animation objects added for one model and relays calculation engine iteration changes
 * to animator listeners. The constructor registers this animator with the model's calculation
 * engine. After that, each iteration change calls animatorChanged on every listener, in the order
 * the listeners were added.
 */
package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.Engine.ICalculationEngineIterationChangedListener;
import Cyrizo.Core.Model.IModel;

import java.util.Vector;

public class Animator implements IAnimator, ICalculationEngineIterationChangedListener{

	private AnimationObjectList animationObjects;
	private IModel model;
	private Vector<IAnimatorListener> listeners;
	
	public Animator(IModel model) {
		this.model = model;
		model.getCalculationEngine().addIterationChangedListener(this);
		animationObjects = new AnimationObjectList();
		listeners = new Vector<IAnimatorListener>();
	}
	
	public IModel getModel() {
		return model;
	}

	public AnimationObjectList getAnimationObjects() {
		return animationObjects;
	}

	public void add(IAnimationObject animationObject) {
		animationObjects.add(animationObject);
	}

	public void addListener(IAnimatorListener listener) {
		listeners.add(listener);
	}

	/**
	 * Empty; animator listeners hear only about iteration changes.
	 */
	public void calculationStopped() {
		
	}
	


	public void calculationEngineIterationChanged() {
		for(IAnimatorListener listener: listeners) {
			listener.animatorChanged();
		}
	}
	

	public void calculationEngineModelDefinitionChanged() {

	}

}
