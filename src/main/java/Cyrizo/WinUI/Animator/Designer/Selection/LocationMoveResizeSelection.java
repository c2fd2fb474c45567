/*
 * Extends the move-and-resize selection with one more handle at the owner's location, by default a
 * MoveHandle of margin 9, which is a 19x19 square. Dragging that handle copies its location to the
 * owner with setLocation, rather than the graphics-coordinate setter used by the sibling
 * selections, and then re-places the handles. The create methods build the selection and position
 * its handles once before returning it.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.PaintableContainer;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;

import java.awt.Cursor;

public class LocationMoveResizeSelection extends MoveResizeSelection
{
    IHandle locationHandle;

    public static ISelection create(PaintableContainer control)
    {
        LocationMoveResizeSelection selection = new LocationMoveResizeSelection(control);
        selection.repositionHandles();
        return selection;
    }

    public static ISelection create(PaintableContainer control, IHandle locationHandle)
    {
        LocationMoveResizeSelection selection = new LocationMoveResizeSelection(control, locationHandle);
        selection.repositionHandles();
        return selection;
    }

    private LocationMoveResizeSelection(PaintableContainer paintableContainer)
    {
        // Margin 9 gives a larger grab square than the margin-4 handles LocationSelection uses.
        this(paintableContainer, new MoveHandle(paintableContainer.getAnimationContainer(), 9));
    }
    
    private LocationMoveResizeSelection(PaintableContainer control, IHandle locationHandle)
    {
        super(control);

        this.locationHandle = locationHandle;
        this.addHandle();
    }

    private void addHandle()
    {

        // MoveHandle paints only an outline, but an injected plain Handle would fill its gradient
        // toward this transparent background.
        locationHandle.setBackgroundColor(_transparentColor);
        _components.add(locationHandle);

        locationHandle.addComponentListener(
            new IComponentListener()
            {

                public void locationChanged(Object sender)
                {
                    // Only locationChanged acts; the other callbacks are empty. After the owner
                    // moves, repositionHandles runs the inherited version first, so the inherited
                    // handles follow too.
                    _ownerComponent.setLocation(locationHandle.getLocation());
                    repositionHandles();
                }

                public void mouseMove(Object sender)
                {
                }

                public void mouseLeftButtonPressed(Object sender)
                {
                }

                public void mouseLeftButtonRelease(Object sender)
                {
                }

                public void mouseLeftButtonClick(Object sender)
                {
                }

                public void mouseLeftButtonDoubleClick(Object sender)
                {
                }

                public void positionChanged(Object sender)
                {
                }

                public void boundsChanged(Object sender)
                {
                }

                public void mouseEntered(Object sender)
                {
                }

                public void mouseExited(Object sender)
                {
                }
            });

        // The cursor is set here too, so an injected handle that is not a MoveHandle still shows
        // the move cursor.
        locationHandle.setCursor(new Cursor(Cursor.MOVE_CURSOR));
    }

    protected void repositionHandles()
    {
        super.repositionHandles();

        locationHandle.beginInit();
        locationHandle.setLocation(_ownerComponent.getLocation());
        locationHandle.endInit();
    }
}
