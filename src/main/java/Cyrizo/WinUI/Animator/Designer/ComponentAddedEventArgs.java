/*
 * Carries the component that an added-component event refers to, set in the constructor.
 */
package Cyrizo.WinUI.Animator.Designer;

public class ComponentAddedEventArgs {
	IComponent component;

	public ComponentAddedEventArgs(IComponent component) {
		this.component = component;
	}

	public IComponent getComponent() {
		return component;
	}
}
