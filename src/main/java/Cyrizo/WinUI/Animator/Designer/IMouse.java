/*
 * Declares the pointer model the designer reads and drives: cursor, left-button state, last
 * coordinates, capture, and the event entry points that store a position and pass the event on.
 * Mouse implements it; Container reads getX and getY while dispatching to children.
 */
package Cyrizo.WinUI.Animator.Designer;

import java.awt.Cursor;

import javax.swing.JComponent;

public interface IMouse
{
    // cursor
    public Cursor getCursor();
    public void setCursor(Cursor value);
    public void setDefaultCursor();

    // button
    public boolean isLeftButtonDown();

    // location
    public int getX();
    public int getY();


    // capturer
    public boolean getIsCaptured();
    public IComponent getDefaultCapturer();
    public IComponent getCapturer();
    public void setDefaultCapturer(IComponent component);
    public void capture(IComponent component);
    public boolean isCapturedBy(IComponent component);
    public void releaseCapture(IComponent component);

    // events
    public void move(int x, int y);
    public void leftButtonPressed(int x, int y);
    public void leftButtonRelease(int x, int y);
    public void leftButtonClick(int x, int y);
    public void leftButtonDoubleClick(int x, int y);

    public void setJComponent(JComponent value);
}
