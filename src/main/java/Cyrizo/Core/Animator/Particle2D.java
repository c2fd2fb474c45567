package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.IModel;

/**
 * A two-dimensional animation object with a referencial and a body.
 */
public class Particle2D extends  AnimationObject2D implements IParticle2D  {

	private IBody body;
	
	public IBody getBody() {
		return body;
	}

	/**
	 * The body is added after the referencial, so it receives the offset as well.
	 */
	public Particle2D(String name, IModel model) {
		super(name, model);
		body = new Body(model);
		components.add(body);
	}
}
