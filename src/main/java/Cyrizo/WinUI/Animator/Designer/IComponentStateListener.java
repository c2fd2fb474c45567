/*
 * Callback raised with the component that was deleted.
 */
package Cyrizo.WinUI.Animator.Designer;

public interface IComponentStateListener {
    void componentDeleted(IComponent sender);
}
