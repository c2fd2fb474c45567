/*
 * Declares a component that also holds and manages child components, adds container listeners and
 * returns its children in a LayeredContainer.
 */
package Cyrizo.WinUI.Animator.Designer;

import Cyrizo.WinUI.Animator.Utils.LayeredContainer;

public interface IContainer extends IMouseSupport, IComponent {
    public void addContainerListener(IContainerListener listener);

    public LayeredContainer getComponents();

    public void add(IComponent component);

    public void remove(IComponent component);

    public void removeAll();
}
