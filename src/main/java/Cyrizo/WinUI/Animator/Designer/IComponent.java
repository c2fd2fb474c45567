/*
 * Declares a designer element that combines painting, mouse input and layering with colours,
 * cursor, location, position, bounds and visibility. It can belong to a container, take a mouse,
 * and register component and state listeners. Init brackets, resizing, deletion and attaching to
 * another component are declared here too. Container keeps its children as this type and calls
 * paint, the mouse methods, getLocation and setLocation on them, adding itself as their paintable
 * listener.
 */
package Cyrizo.WinUI.Animator.Designer;

import Cyrizo.WinUI.Animator.Exceptions.ComponentCyclicAttachException;
import Cyrizo.WinUI.Animator.Utils.ILayeredComponent;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Rectangle;

public interface IComponent extends IPaintable, IMouseSupport, ILayeredComponent {
    public IContainer getContainer();

    public void setContainer(IContainer container);

    public Color getBackgroundColor();
    public void setBackgroundColor(Color value);

    public Color getForegroundColor();
    public void setForegroundColor(Color value);

    public Cursor getCursor();
    public void setCursor(Cursor cursor);

    public ExtendedDoublePoint getLocation();
    public void setLocation(ExtendedDoublePoint value);

    public ExtendedDoublePoint getPosition();
    public void setPosition(ExtendedDoublePoint value);

    public ExtendedDoublePoint getAbsolutePosition();

    public IArea getBounds();
    public void setBounds(IArea value);

    // return the component bounds area
    public IArea getBoundsArea();
    /**
     * Returns a single rectangle, unlike getBoundsArea, which returns an area.
     */
    public Rectangle getBoundingAreaRectangle();

    public IArea getLocationArea();

    public IArea getComponentArea();

    public boolean isVisible();
    public void setVisible(boolean value);

    public void addComponentListener(IComponentListener value);
    public void removeComponentListener(IComponentListener value);

    public void beginInit();
    public void endInit();

    // Mouse
    public void setMouse(IMouse value);
    public IMouse getMouse();

    public void moveAndResize(int left, int top, int right, int bottom);

    public void delete(IContainer container);

    /**
     * Declares ComponentCyclicAttachException as the way an attach request is refused.
     */
    public void attachToComponent(IComponent component) throws ComponentCyclicAttachException;

    public IComponent getComponentToAttachTo();

    public boolean isInComponentAttachList(IComponent component);

    public void addComponentStateListener(IComponentStateListener listener);
}
