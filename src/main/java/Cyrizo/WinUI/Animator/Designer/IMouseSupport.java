/*
 * Hit handlers a component answers at a point; Container treats a true return as handled and stops
 * offering the event to the children.
 */
package Cyrizo.WinUI.Animator.Designer;

import java.awt.Point;

public interface IMouseSupport {
    public boolean mouseMoved(Point point);
    public boolean mouseLeftButtonPressed(Point point);
    public boolean mouseLeftButtonReleased(Point point);
    public boolean mouseLeftButtonClicked(Point point);
    public boolean mouseLeftButtonDoubleClicked(Point point);
}
