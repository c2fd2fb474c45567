package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Origin;

/**
 * What is attached to the origin is saved by those objects (AttachedTo).
 */
public class OriginPersister extends ElementWithPositionPersister {
	/**
	 * Saves only the common header values plus the colour and position terms, under the key
	 * origin.
	 */
	public OriginPersister(Origin origin) {
		super(origin, "origin");
	}
}
