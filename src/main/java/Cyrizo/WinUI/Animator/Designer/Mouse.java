/*
 * Stores the last pointer coordinates and left-button state, and sends each event to one handler:
 * the capturer when set, otherwise the default capturer. Setting a default capturer also makes it
 * the current capturer, and releasing a capture restores the default rather than clearing it. The
 * cursor is read from and written to an attached JComponent. A shared instance is available
 * through getInstance, while the public constructors build separate ones.
 */
package Cyrizo.WinUI.Animator.Designer;

import Cyrizo.Core.CyrizoException;

import java.awt.Cursor;
import java.awt.Point;

import javax.swing.JComponent;

public class Mouse implements IMouse {
    /**
     * Created with no JComponent; setJComponent supplies one.
     */
    private static Mouse _instance = new Mouse();

    /**
     * Every event method stores the coordinates before dispatching, so a handler that calls getX
     * and getY, as Container does, sees the new position.
     */
    int _x;
    int _y;

    IComponent _capturer;
    IComponent _defaultCapturer;

    /**
     * Set by a press and cleared by a release before dispatch; click and double-click leave it
     * unchanged.
     */
    boolean _isLeftButtonDown;     	
    
 	JComponent _jComponent;

    public static Cursor DEFAULT_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

    public Mouse() {
    }

    public Mouse(JComponent jComponent) {
        _jComponent = jComponent;
    }

    public static IMouse getInstance() {
        return _instance;
    }

    /**
     * Overwrites any active capture as well, so a component holding capture loses it here.
     */
    public void setDefaultCapturer(IComponent defaultCapturer) {
        _defaultCapturer = defaultCapturer;
        _capturer = _defaultCapturer;
    }

    /**
     * Falls back to DEFAULT_CURSOR when the component reports no cursor.
     */
    public Cursor getCursor() {
        Cursor cursor = _jComponent.getCursor();

        if (cursor == null)
            return DEFAULT_CURSOR;

        return cursor;
    }

    /**
     * Does nothing while no JComponent is attached.
     */
    public void setCursor(Cursor value) {
        if (_jComponent != null)
            _jComponent.setCursor(value);
    }

    public void setDefaultCursor() {
        _jComponent.setCursor(DEFAULT_CURSOR);
    }

    public boolean isLeftButtonDown() {
        return _isLeftButtonDown;
    }

    public int getX() {
        return _x;
    }

    public int getY() {
        return _y;
    }

    public IComponent getDefaultCapturer() {
        return _defaultCapturer;
    }

    /**
     * Returns the default capturer when nothing else has captured, so a non-null result does not
     * mean getIsCaptured is true.
     */
    public IComponent getCapturer() {
        return getActionHandler();
    }

    /**
     * Once setDefaultCapturer has run with a component, this is true even when no other component
     * has captured.
     */
    public boolean getIsCaptured() {
        return _capturer != null;
    }

    public boolean getIsLeftButtonDown() {
        return _isLeftButtonDown;
    }

    private IComponent getActionHandler() {
        if (_capturer != null)
            return _capturer;

        if (_defaultCapturer != null)
            return _defaultCapturer;

        return null;
    }

    /**
     * Capturing null makes events fall back to the default capturer.
     */
    public void capture(IComponent component) {
        _capturer = component;
    }

    /**
     * Compares by identity; with no capturer and no default, passing null gives true.
     */
    public boolean isCapturedBy(IComponent component) {
        return _capturer == component;
    }

    public void releaseCapture(IComponent component) {
        // Only the current capturer may release, and anyone else gets CyrizoException. Release
        // hands control back to the default, not to null.
        if (_capturer != component)
            throw new CyrizoException();

        _capturer = _defaultCapturer;
    }

    /**
     * The handler's boolean result is ignored; with no capturer and no default, only the
     * coordinates change.
     */
    public void move(int x, int y) {
        _x = x;
        _y = y;

        IMouseSupport actionHandler = getActionHandler();

        if (actionHandler != null)
            actionHandler.mouseMoved(new Point(x, y));
    }

    public void leftButtonPressed(int x, int y) {
        _x = x;
        _y = y;
        _isLeftButtonDown = true;

        IMouseSupport actionHandler = getActionHandler();

        if (actionHandler != null)
            actionHandler.mouseLeftButtonPressed(new Point(x, y));
    }

    public void leftButtonRelease(int x, int y) {
        _x = x;
        _y = y;
        _isLeftButtonDown = false;

        IMouseSupport actionHandler = getActionHandler();

        if (actionHandler != null)
            actionHandler.mouseLeftButtonReleased(new Point(x, y));
    }

    public void leftButtonClick(int x, int y) {
        _x = x;
        _y = y;

        IMouseSupport actionHandler = getActionHandler();

        if (actionHandler != null)
            actionHandler.mouseLeftButtonClicked(new Point(x, y));
    }

    public void leftButtonDoubleClick(int x, int y) {
        _x = x;
        _y = y;

        IMouseSupport actionHandler = getActionHandler();

        if (actionHandler != null)
            actionHandler.mouseLeftButtonDoubleClicked(new Point(x, y));
    }

    public void setJComponent(JComponent value) {
        _jComponent = value;
    }
}
