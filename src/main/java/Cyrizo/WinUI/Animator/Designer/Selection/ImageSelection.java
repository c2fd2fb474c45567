/*
 * Wraps a component with a draggable move handle placed at the component's graphics location.
 * Dragging that handle moves the owner to the handle's new location and re-places the handles
 * through repositionHandles, which first lets Selection position its own. Instances come from the
 * create methods, which position the handles once after construction.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.PaintableContainer;
import Cyrizo.WinUI.Animator.Designer.ComponentListenerAdapter;

import java.awt.Cursor;

public class ImageSelection extends Selection
{
    IHandle _moveLocationHandle;
    
    protected ImageSelection(PaintableContainer ownerComponent)
    {
        // Builds a margin-4 handle (a 9x9 square) followed by four margin-3 handles, in the order
        // the private constructor takes its parameters.
        this(ownerComponent, new Handle(ownerComponent.getAnimationContainer(), 4), new Handle(ownerComponent.getAnimationContainer(), 3), new Handle(ownerComponent.getAnimationContainer(), 3), new Handle(ownerComponent.getAnimationContainer(), 3), new Handle(ownerComponent.getAnimationContainer(), 3));
    }
    
    private ImageSelection(PaintableContainer control, IHandle moveLocationHandle, IHandle topLeftHandle, IHandle topRightHandle, IHandle bottomLeftHandle, IHandle bottomRightHandle)
    {
        super(control);

        _moveLocationHandle = moveLocationHandle;
        this.addHandles();
    }

    public static ISelection create(PaintableContainer control)
    {
        ImageSelection selection = new ImageSelection(control);
        // Construction does not position the handles; this call puts them on the owner before the
        // selection is returned.
        selection.repositionHandles();
        return selection;
    }

    public static ISelection create(PaintableContainer control, IHandle moveLocationHandle, IHandle topLeftHandle, IHandle topRightHandle, IHandle bottomLeftHandle, IHandle bottomRightHandle)
    {
        ImageSelection selection = new ImageSelection(control, moveLocationHandle, topLeftHandle, topRightHandle, bottomLeftHandle, bottomRightHandle);
        selection.repositionHandles();
        return selection;
    }

    private void addHandles()
    {
        // With _transparentColor as the background, Handle's gradient fades from white into that
        // color instead of DEFAULT_BACKGROUND_COLOR.
        _moveLocationHandle.setBackgroundColor(_transparentColor);
        _components.add(_moveLocationHandle);

        _moveLocationHandle.addComponentListener(new ComponentListenerAdapter()
            {
                public void locationChanged(Object sender)
                {
                    // The owner follows the handle first, and then repositionHandles realigns the
                    // handles to the owner's new place.
                    _ownerComponent.setLocationInGraphicsCoords(_moveLocationHandle.getGraphicsLocation());
                    repositionHandles();
                }
            });

        _moveLocationHandle.setCursor(new Cursor(Cursor.MOVE_CURSOR));
    }

    private void repositionControl(int left, int top, int right, int bottom)
    {
        // Resizes the owner to the given edges, then re-places the handles so they match it.
        this._ownerComponent.moveAndResize(left, top, right, bottom);
        this.repositionHandles();
    }

    protected void repositionHandles()
    {
        super.repositionHandles();

        // The location write is bracketed by beginInit/endInit, as in every selection here that
        // moves its own handle to follow the owner.
        _moveLocationHandle.beginInit();
        _moveLocationHandle.setLocationInGraphicsCoords(_ownerComponent.getGraphicsLocation());

        _moveLocationHandle.endInit();
    }
}
