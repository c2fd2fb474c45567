/*
 * Callback a container raises when a child is added.
 */
package Cyrizo.WinUI.Animator.Designer;

public interface IContainerListener {
    void componentAdded(ComponentAddedEventArgs e);
}
