/*
 * Listener told of body resizes as well as component moves.
 */
package Cyrizo.Core.Animator;

public interface IBodyListener extends IComponentListener {
	public void bodyResized();
}
