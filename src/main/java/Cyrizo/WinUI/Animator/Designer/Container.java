/*
 * Groups child components into one designer component that paints, moves and takes mouse input for
 * them. Each added child gets this container as its paintable listener, so a child's repaint
 * reaches repainted and repaints the container in turn. Moving the container shifts every child by
 * the same delta. The bounds area combines the children's areas, offset by the container's
 * location, with the container's own area. Mouse handlers offer each event to the children first
 * and fall back to the base Component handling only when none accepts it.
 */
package Cyrizo.WinUI.Animator.Designer;

import Cyrizo.WinUI.Animator.Utils.LayeredContainer;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Vector;

/**
 * Holds child components in layer order. Paint draws them in index order, so later children end up
 * on top. Mouse events go to children from the last one back, and the first child that returns
 * true ends the dispatch.
 */
public class Container extends Component implements IContainer, IPaintableListener {
    /**
     * Entries are read back by index and cast to IComponent, and in getBoundsArea to Component, so
     * only components go in here.
     */
    protected LayeredContainer _components = new LayeredContainer();
    /**
     * Told only when a child is added, in the order the listeners were registered.
     */
    protected Vector<IContainerListener> _containerListeners = new Vector<>();

    public Container() {
        super();
    }

    /**
     * Runs the no-argument constructor first, then sets the mouse whose coordinates the handlers
     * below read.
     */
    public Container(IMouse mouse) {
        this();
        setMouse(mouse);
    }

    public LayeredContainer getComponents() {
        return _components;
    }

    /**
     * Each child is unsubscribed before the clear, so a later repaint of a removed child no longer
     * repaints this container.
     */
    public void removeAll()
    {
        // Only the children go; listeners added through addContainerListener stay.
        for (int i = 0; i < _components.size(); i++)
            ((IComponent) _components.get(i)).removePaintableListener(this);
        _components.clear();

        repaint();
    }

    @Override
    public IArea getBoundsArea() {
        // Child areas are treated as relative to this container: with a child area covering
        // (0,0)-(10,10) and location (5,5), the offset result covers (5,5)-(15,15) before the
        // container's own area is joined.
        IArea area = new Area();

        for (int i = 0; i < _components.size(); i++) {
            Component component = (Component) _components.get(i);

            area.union(component.getBoundsArea());
        }

        // The result of offset is reassigned, so the code uses what offset returns rather than
        // relying on it changing area.
        area = area.offset(getLocation().toPoint());

        area.union(super.getBoundsArea());

        return area;
    }

    @Override
    protected void onLocationChanged() {
        // The delta is taken from _previousLocation as it stands on entry, before the base
        // handling runs; previous (10,20) and new (15,18) give (5,-2), so a child at (30,30) moves
        // to (35,28).
        ExtendedDoublePoint shift = (ExtendedDoublePoint) getLocation().clone();

        shift.translate(-_previousLocation.x, -_previousLocation.y);

        super.onLocationChanged();

        for (int i = 0; i < _components.size(); i++) {
            IComponent component = (IComponent) _components.get(i);

            // Cloned so the translate works on a copy, not on the point the child returned from
            // getLocation.
            ExtendedDoublePoint childLocation = (ExtendedDoublePoint) component.getLocation().clone();
            childLocation.translate(shift.x, shift.y);

            component.setLocation(childLocation);
        }
    }

    /**
     * Each listener gets its own ComponentAddedEventArgs for the same child.
     */
    protected void onComponentAdded(IComponent component) {
        for (IContainerListener listener : _containerListeners) {
            listener.componentAdded(new ComponentAddedEventArgs(component));
        }
    }

    /**
     * Every child is offered the same point taken from the mouse. This method returns true even
     * when no child accepts, and ignores what the base handler returns; the press, release and
     * click handlers below follow the same pattern.
     */
    protected boolean onMouseMove() {

        for (int i = (_components.size() - 1); i >= 0; i--) {
            IComponent component = (IComponent) _components.get(i);

            if (component.mouseMoved(new Point(_mouse.getX(), _mouse.getY()))) {
                return true;
            }
        }

        super.onMouseMove();

        return true;
    }

    protected boolean onMouseLeftButtonPressed() {
        for (int i = (_components.size() - 1); i >= 0; i--) {
            IComponent component = (IComponent) _components.get(i);

            if (component.mouseLeftButtonPressed(new Point(_mouse.getX(), _mouse.getY())))
                return true;
        }

        super.onMouseLeftButtonPressed();

        return true;
    }


    protected boolean onMouseLeftButtonReleased() {
        for (int i = (_components.size() - 1); i >= 0; i--) {
            IComponent component = (IComponent) _components.get(i);

            if (component.mouseLeftButtonReleased(new Point(_mouse.getX(), _mouse.getY())))
                return true;
        }

        super.onMouseLeftButtonReleased();

        return true;
    }

    @Override
    protected boolean onMouseLeftButtonClick() {
        for (int i = (_components.size() - 1); i >= 0; i--) {
            IComponent component = (IComponent) _components.get(i);

            if (component.mouseLeftButtonClicked(new Point(_mouse.getX(), _mouse.getY())))
                return true;
        }

        super.onMouseLeftButtonClick();

        return true;
    }

    @Override
    protected boolean onMouseLeftButtonDoubleClick() {
        for (int i = (_components.size() - 1); i >= 0; i--) {
            IComponent component = (IComponent) _components.get(i);

            if (component.mouseLeftButtonDoubleClicked(new Point(_mouse.getX(), _mouse.getY())))
                return true;
        }

        // Unlike the other handlers, this one passes on the base handler's result when no child
        // accepts.
        return super.onMouseLeftButtonDoubleClick();
    }

    /**
     * The container's own painting comes first, so its children draw over it; children are skipped
     * when the container is not visible.
     */
    public void paint(Graphics2D g) {
        super.paint(g);

        if (isVisible()) {
            for (int i = 0; i < _components.size(); i++) {
                IComponent component = (IComponent) _components.get(i);

                component.paint(g);
            }
        }
    }

    /**
     * The child is appended and so painted last and offered mouse events first; it is subscribed
     * before listeners are told and before the repaint.
     */
    public void add(IComponent component) {
        _components.add(component);

        component.addPaintableListener(this);

        onComponentAdded(component);

        repaint();
    }

    public void remove(IComponent component) {
        // Container listeners hear about additions only.
        _components.remove(component);
        component.removePaintableListener(this);
        repaint();
    }

    /**
     * Called by a child's paintable events; repainting here carries a child's change up through
     * any nesting of containers.
     */
    public void repainted() {
        repaint();
    }

    public void addContainerListener(IContainerListener listener) {
        _containerListeners.add(listener);
    }
}
