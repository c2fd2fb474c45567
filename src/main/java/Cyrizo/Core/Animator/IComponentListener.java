/*
 * Listener called when a component's position or offsets change.
 */
package Cyrizo.Core.Animator;

public interface IComponentListener {
	public void componentMoved();
}
