/*
 * Persists a vector under the key vector with only the colour and position terms of
 * ElementWithPositionPersister.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.VectorObject;

public class VectorObjectPersister extends ElementWithPositionPersister {
	public VectorObjectPersister(VectorObject vector) {
		super(vector, "vector");
	}
}
