/*
 * A selection with one location handle, by default a margin-4 MoveHandle (a 9x9 outlined square),
 * kept on the owner component's graphics location. Dragging the handle sets the owner's graphics
 * location to the handle's, then calls repositionHandles, which chains to Selection's version
 * before placing this handle. The constructors are protected so subclasses such as
 * MoveLocationSelection can add handles on top; other code uses the create methods, which position
 * handles once after construction.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.PaintableContainer;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;

import java.awt.Cursor;

public class LocationSelection extends Selection
{
    protected IHandle _locationHandle;
    
    protected LocationSelection(PaintableContainer paintableContainer)
    {
        this(paintableContainer, new MoveHandle(paintableContainer.getAnimationContainer(), 4));
    }

    protected LocationSelection(PaintableContainer control, IHandle locationHandle)
    {
        super(control);

        this._locationHandle = locationHandle;
        // addHandle is private, so a subclass constructor that calls super(...) gets this handle
        // wired in addition to its own.
        this.addHandle();
    }

    public static ISelection create(PaintableContainer control)
    {
        LocationSelection selection = new LocationSelection(control);
        selection.repositionHandles();
        return selection;
    }

    public static ISelection create(PaintableContainer control, IHandle locationHandle)
    {
        LocationSelection selection = new LocationSelection(control, locationHandle);
        selection.repositionHandles();
        return selection;
    }


    private void addHandle()
    {
        _locationHandle.setBackgroundColor(_transparentColor);
        _components.add(_locationHandle);

        _locationHandle.addComponentListener(
            new IComponentListener()
            {

                public void locationChanged(Object sender)
                {
                    // Both sides use graphics coordinates, so owner and handle share one space;
                    // the following repositionHandles writes the same point back to the handle.
                    _ownerComponent.setLocationInGraphicsCoords(_locationHandle.getGraphicsLocation());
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

        _locationHandle.setCursor(new Cursor(Cursor.MOVE_CURSOR));
    }

    protected void repositionHandles()
    {
        super.repositionHandles();

        _locationHandle.beginInit();
        // The handle is kept on the owner's graphics location, matching what the drag listener
        // writes to the owner.
        _locationHandle.setLocationInGraphicsCoords(_ownerComponent.getGraphicsLocation());
        _locationHandle.endInit();
    }
}
