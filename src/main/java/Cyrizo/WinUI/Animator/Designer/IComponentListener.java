/*
 * Callbacks a component raises for mouse input, location, position and bounds changes, and pointer
 * entry and exit, each carrying the sender.
 */
package Cyrizo.WinUI.Animator.Designer;

public interface IComponentListener {
    void mouseMove(Object sender);

    void mouseLeftButtonPressed(Object sender);

    void mouseLeftButtonRelease(Object sender);

    void mouseLeftButtonClick(Object sender);

    void mouseLeftButtonDoubleClick(Object sender);

    void locationChanged(Object sender);

    void positionChanged(Object sender);

    void boundsChanged(Object sender);

    void mouseEntered(Object sender);

    void mouseExited(Object sender);
}
