/*
 * Adds four corner handles to a resizable selection and keeps the selected control's bounds and
 * the handles in step. Dragging a corner fires its locationChanged listener. That listener
 * rebuilds left, top, right and bottom from the dragged handle and the diagonally opposite one,
 * passes them to moveAndResize on the owner, and then places all four handles back around the
 * owner's new bounding rectangle. The factory methods build the selection and place the handles
 * once before returning it, so callers get handles already at the corners.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

public class MoveResizeSelection extends ResizeSelection
{
    /**
     * The four corner handles are kept here as well as passed to the superclass, so the corner
     * methods and repositionHandles can reach each one by its position.
     */
    IHandle topLeftHandle;
    IHandle topRightHandle;
    IHandle bottomLeftHandle;
    IHandle bottomRightHandle;

    /**
     * Builds a selection with default handles, then runs repositionHandles so the handles sit at
     * the control's corners before the selection is returned.
     */
    public static ISelection create(IPaintableContainer control)
    {
        MoveResizeSelection selection = new MoveResizeSelection(control);
        selection.repositionHandles();
        return selection;
    }

    /**
     * Works like the one-argument factory, but the caller-supplied handles become the corner
     * handles in the order top-left, top-right, bottom-left, bottom-right.
     */
    public static ISelection create(
        IPaintableContainer control,
        IHandle topLeftHandle,
        IHandle topRightHandle,
        IHandle bottomLeftHandle,
        IHandle bottomRightHandle)
    {
        MoveResizeSelection selection =
            new MoveResizeSelection(
                control,
                topLeftHandle,
                topRightHandle,
                bottomLeftHandle,
                bottomRightHandle);
        selection.repositionHandles();
        return selection;
    }

    /**
     * Creates four new Handle objects on the container's animation container, each built with the
     * argument 3, and hands them to the private constructor.
     */
    protected MoveResizeSelection(IPaintableContainer paintableContainer)
    {
        this(
            paintableContainer,
            new Handle(paintableContainer.getAnimationContainer(), 3),
            new Handle(paintableContainer.getAnimationContainer(), 3),
            new Handle(paintableContainer.getAnimationContainer(), 3),
            new Handle(paintableContainer.getAnimationContainer(), 3));
    }

    private MoveResizeSelection(
        IPaintableContainer control,
        IHandle topLeftHandle,
        IHandle topRightHandle,
        IHandle bottomLeftHandle,
        IHandle bottomRightHandle)
    {
        // The superclass receives the same four handles in the same order, and the fields below
        // are set only after that call returns.
        super(control, topLeftHandle, topRightHandle, bottomLeftHandle, bottomRightHandle);

        this.topLeftHandle = topLeftHandle;
        this.topRightHandle = topRightHandle;
        this.bottomLeftHandle = bottomLeftHandle;
        this.bottomRightHandle = bottomRightHandle;
    }

    /**
     * Registers the four handles as components of this selection, routes each handle's
     * locationChanged event to its corner method and gives each a diagonal resize cursor for its
     * corner. Every other listener event is ignored. It reads the four fields, so it must run only
     * after the constructor has assigned them.
     */
    void addHandles()
    {
        _components.add(topLeftHandle);
        _components.add(topRightHandle);
        _components.add(bottomLeftHandle);
        _components.add(bottomRightHandle);

        topLeftHandle.addComponentListener(
            new IComponentListener()
            {
                public void mouseMove(Object sender) {}

                public void mouseLeftButtonPressed(Object sender) {}

                public void mouseLeftButtonRelease(Object sender) {}

                public void mouseLeftButtonClick(Object sender) {}

                public void mouseLeftButtonDoubleClick(Object sender) {}

                // The cast assumes the event's sender is the handle this listener was added to.
                public void locationChanged(Object sender)
                {
                    topLeftLocationChanged((IHandle)sender);
                }

                public void positionChanged(Object sender) {}

                public void boundsChanged(Object sender) {}

                public void mouseEntered(Object sender) {}

                public void mouseExited(Object sender) {}
            });
        topRightHandle.addComponentListener(
            new IComponentListener()
            {
                public void mouseMove(Object sender) {}

                public void mouseLeftButtonPressed(Object sender) {}

                public void mouseLeftButtonRelease(Object sender) {}

                public void mouseLeftButtonClick(Object sender) {}

                public void mouseLeftButtonDoubleClick(Object sender) {}

                public void locationChanged(Object sender)
                {
                    topRightLocationChanged((IHandle)sender);
                }

                public void positionChanged(Object sender) {}

                public void boundsChanged(Object sender) {}

                public void mouseEntered(Object sender) {}

                public void mouseExited(Object sender) {}
            });
        bottomLeftHandle.addComponentListener(
            new IComponentListener()
            {
                public void mouseMove(Object sender) {}

                public void mouseLeftButtonPressed(Object sender) {}

                public void mouseLeftButtonRelease(Object sender) {}

                public void mouseLeftButtonClick(Object sender) {}

                public void mouseLeftButtonDoubleClick(Object sender) {}

                public void locationChanged(Object sender)
                {
                    bottomLeftLocationChanged((IHandle)sender);
                }

                public void positionChanged(Object sender) {}

                public void boundsChanged(Object sender) {}

                public void mouseEntered(Object sender) {}

                public void mouseExited(Object sender) {}
            });
        bottomRightHandle.addComponentListener(
            new IComponentListener()
            {
                public void mouseMove(Object sender) {}

                public void mouseLeftButtonPressed(Object sender) {}

                public void mouseLeftButtonRelease(Object sender) {}

                public void mouseLeftButtonClick(Object sender) {}

                public void mouseLeftButtonDoubleClick(Object sender) {}

                public void locationChanged(Object sender)
                {
                    bottomRightLocationChanged((IHandle)sender);
                }

                public void positionChanged(Object sender) {}

                public void boundsChanged(Object sender) {}

                public void mouseEntered(Object sender) {}

                public void mouseExited(Object sender) {}
            });

        topLeftHandle.setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
        topRightHandle.setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
        bottomLeftHandle.setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
        bottomRightHandle.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
    }

    /**
     * Applies the new edges to the owner, then re-places every handle from the owner's resulting
     * bounds. The three handles not being dragged follow the change, and the dragged one is set to
     * its computed corner as well.
     */
    private void repositionHandles(int left, int top, int right, int bottom)
    {
        _ownerComponent.moveAndResize(left, top, right, bottom);
        repositionHandles();
    }

    /**
     * The dragged top-left corner sets left and top, while the bottom-right handle supplies right
     * and bottom. The margin + 1 offset reverses the outward offset used in
     * repositionHandles. With margin 3 and the handle at (46, 24), left = 50 and top = 20.
     */
    private void topLeftLocationChanged(IHandle sender)
    {
        ExtendedDoublePoint location = sender.getLocation();
        int margin = sender.getMargin();
        // Math.round returns a long that is cast to int, and halves round up, so an x of 45.5 with
        // margin 3 gives left = 50.
        int left = (int)Math.round(location.x + margin + 1);
        int top = (int)Math.round(location.y - margin - 1);

        // These are offset handle coordinates, not differences. moveAndResize receives the
        // opposite corner's position as its right and bottom arguments.
        int right = (int)Math.round(bottomRightHandle.getLocation().x - margin - 1);
        int bottom = (int)Math.round(bottomRightHandle.getLocation().y + margin + 1);

        repositionHandles(left, top, right, bottom);
    }

    /**
     * Takes left from the bottom-left handle, top from the dragged handle, right from the dragged
     * handle's x, and bottom from the bottom-left handle's y.
     */
    private void topRightLocationChanged(IHandle handle)
    {
        ExtendedDoublePoint location = handle.getLocation();
        // The dragged handle's margin is also applied to the bottom-left handle's coordinates, so
        // the arithmetic assumes every corner handle has the same margin.
        int margin = handle.getMargin();

        int left = (int)Math.round(bottomLeftHandle.getLocation().x + margin + 1);
        int top = (int)Math.round(location.y - margin - 1);

        int right = (int)Math.round(location.x - margin - 1);
        int bottom = (int)Math.round(bottomLeftHandle.getLocation().y + margin + 1);

        repositionHandles(left, top, right, bottom);
    }

    /**
     * Takes top from the top-right handle, left from the dragged handle, right from the top-right
     * handle's x, and bottom from the dragged handle's y.
     */
    private void bottomLeftLocationChanged(IHandle handle)
    {
        ExtendedDoublePoint location = handle.getLocation();
        int margin = handle.getMargin();

        // With margin 3, a bottom-left handle at (6, 74) and the top-right handle at (114, 16)
        // give left = 10, top = 12, right = 110 and bottom = 78.
        int left = (int)Math.round(location.x + margin + 1);
        int top = (int)Math.round(topRightHandle.getLocation().y - margin - 1);

        int right = (int)Math.round(topRightHandle.getLocation().x - margin - 1);
        int bottom = (int)Math.round(location.y + margin + 1);
        repositionHandles(left, top, right, bottom);
    }

    /**
     * The top-left handle fixes left and top; the dragged handle's position minus margin + 1 is
     * passed as right and bottom.
     */
    private void bottomRightLocationChanged(IHandle handle)
    {
        ExtendedDoublePoint location = handle.getLocation();
        int margin = handle.getMargin();

        // With margin 3, a top-left handle at (6, 16) and the dragged handle at (124, 80) give
        // left = 10, top = 12, right = 120 and bottom = 84.
        int left = (int)Math.round(topLeftHandle.getLocation().x + margin + 1);
        int top = (int)Math.round(topLeftHandle.getLocation().y - margin - 1);

        int right = (int)Math.round(location.x - margin - 1);
        int bottom = (int)Math.round(location.y + margin + 1);

        repositionHandles(left, top, right, bottom);
    }

    /**
     * Reads the owner's bounding rectangle and the top-left handle's margin before the superclass
     * repositions, then puts each handle margin + 1 outside its corner, using that one margin for
     * all four. With bounds (10, 20, 100, 50) and margin 3 the handles land at (6, 16), (114, 16),
     * (6, 74) and (114, 74).
     */
    @Override
    protected void repositionHandles()
    {
        Rectangle controlBounds = _ownerComponent.getBoundingAreaRectangle();
        int margin = topLeftHandle.getMargin();

        super.repositionHandles();

        // Each placement is wrapped in its own beginInit and endInit pair; keep that pairing when
        // adding or reordering handles.
        topLeftHandle.beginInit();
        topLeftHandle.setLocationInGraphicsCoords(
            new Point(
                controlBounds.x - margin - 1,
                controlBounds.y - margin - 1));
        topLeftHandle.endInit();

        topRightHandle.beginInit();
        topRightHandle.setLocationInGraphicsCoords(
            new Point(
                controlBounds.x + controlBounds.width + margin + 1,
                controlBounds.y - margin - 1));
        topRightHandle.endInit();

        bottomLeftHandle.beginInit();
        bottomLeftHandle.setLocationInGraphicsCoords(
            new Point(
                controlBounds.x - margin - 1,
                controlBounds.y + controlBounds.height + margin + 1));
        bottomLeftHandle.endInit();

        bottomRightHandle.beginInit();
        bottomRightHandle.setLocationInGraphicsCoords(
            new Point(
                controlBounds.x + controlBounds.width + margin + 1,
                controlBounds.y + controlBounds.height + margin + 1));
        bottomRightHandle.endInit();

    }
}
