/*
 * Adds a second handle to LocationSelection: a move handle stretched to frame the owner, anchored
 * at the owner's absolute graphics position and shown with the hand cursor. Dragging it sets the
 * owner's absolute position to the handle's graphics location and re-places the handles, so the
 * inherited location handle and this frame move together. repositionHandles first lets
 * LocationSelection place its handle, then recomputes this frame's bounds from the owner's current
 * size on every call.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.PaintableContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;

import java.awt.Cursor;
import java.awt.Rectangle;

public class MoveLocationSelection extends LocationSelection
{
    protected IHandle _moveHandle;
    
    public static ISelection create(PaintableContainer control)
    {
        MoveLocationSelection selection = new MoveLocationSelection(control);
        selection.repositionHandles();
        return selection;
    }

    public static ISelection create(PaintableContainer control, IHandle moveHandle)
    {
        MoveLocationSelection selection = new MoveLocationSelection(control, moveHandle);
        selection.repositionHandles();
        return selection;
    }

    protected MoveLocationSelection(PaintableContainer paintableContainer)
    {
        this(paintableContainer, new MoveHandle(paintableContainer.getAnimationContainer(), 4));
    }
    
    private MoveLocationSelection(PaintableContainer control, IHandle moveHandle)
    {
        // super(control) goes through LocationSelection's one-argument constructor, which creates
        // and wires its own margin-4 location handle before this one is added.
        super(control);

        this._moveHandle = moveHandle;
        this.addHandle();
    }

    private void addHandle()
    {
        _moveHandle.setBackgroundColor(_transparentColor);
        _components.add(_moveHandle);

        _moveHandle.addComponentListener(
            new IComponentListener()
            {

                public void locationChanged(Object sender)
                {
                    _ownerComponent.setAbsolutePositionInGraphicsCoords(_moveHandle.getGraphicsLocation());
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

        // The hand cursor sets this frame apart from the location handle's move cursor.
        _moveHandle.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    protected void repositionHandles()
    {
        super.repositionHandles();

        Rectangle controlBounds = this._ownerComponent.getBoundingAreaRectangle();
        int margin = this._moveHandle.getMargin();

        _moveHandle.beginInit();
        _moveHandle.setLocationInGraphicsCoords(_ownerComponent.getGraphicsAbsolutePosition());

        Rectangle relativeBounds = _ownerComponent.getBounds().getBounds();

        // Horizontally, the frame copies the owner's relative x and width, widened by the margin
        // on each side. Vertically, it is centred on the anchor using the bounding height. Margin
        // 4, x 0, width 100 and height 30 give Area(-4, -19, 108, 38), spanning y from -19 to 19.
        // An odd height of 31 also starts at -19 but has height 39, leaving one extra pixel below.
        Area moveHandleBounds = new Area(
            relativeBounds.x - margin,
            -(controlBounds.height / 2 + margin),
            relativeBounds.width + 2 * margin,
            controlBounds.height + margin * 2);

        _moveHandle.setBounds(moveHandleBounds);

        _moveHandle.endInit();
    }
}
