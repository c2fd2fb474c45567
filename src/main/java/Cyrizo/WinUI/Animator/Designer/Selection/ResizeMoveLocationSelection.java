/*
 * Gives a location-moving selection four corner handles that resize its control. Each handle's
 * locationChanged event leads to a corner method that rebuilds the four edges from the dragged
 * handle and the diagonally opposite one and calls moveAndResize on the owner. All four handles
 * are then placed back around the owner's bounding rectangle. The constructor wires the handles
 * itself, and the factories position them once before returning the selection.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.PaintableContainer;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Corner-resize variant built on MoveLocationSelection. It passes four edges (left, top, right,
 * bottom) to moveAndResize, with the same offsets as
 * MoveResizeSelection.
 */
public class ResizeMoveLocationSelection extends MoveLocationSelection
{
    /**
     * These corner handles are protected so subclasses can reach them, and they are set only after
     * the superclass constructor returns.
     */
    protected IHandle topLeftHandle;
    protected IHandle topRightHandle;
    protected IHandle bottomLeftHandle;
    protected IHandle bottomRightHandle;

    /**
     * Creates four new Handle objects on the container's animation container, each built with the
     * argument 3.
     */
    protected ResizeMoveLocationSelection(PaintableContainer paintableContainer)
    {
        this(
            paintableContainer,
            new Handle(paintableContainer.getAnimationContainer(), 3),
            new Handle(paintableContainer.getAnimationContainer(), 3),
            new Handle(paintableContainer.getAnimationContainer(), 3),
            new Handle(paintableContainer.getAnimationContainer(), 3));
    }

    private ResizeMoveLocationSelection(
        PaintableContainer control,
        IHandle topLeftHandle,
        IHandle topRightHandle,
        IHandle bottomLeftHandle,
        IHandle bottomRightHandle)
    {
        // The superclass gets only the control. The handles are assigned next, and addHandles runs
        // last because it reads all four fields.
        super(control);

        this.topLeftHandle = topLeftHandle;
        this.topRightHandle = topRightHandle;
        this.bottomLeftHandle = bottomLeftHandle;
        this.bottomRightHandle = bottomRightHandle;

        addHandles();
    }

    /**
     * Runs repositionHandles after construction so the handles sit at the control's corners before
     * the selection is returned.
     */
    public static ISelection create(PaintableContainer control)
    {
        ResizeMoveLocationSelection selection = new ResizeMoveLocationSelection(control);
        selection.repositionHandles();

        return selection;
    }

    /**
     * Caller-supplied handles are used in the order top-left, top-right, bottom-left,
     * bottom-right.
     */
    public static ISelection create(
        PaintableContainer control,
        IHandle topLeftHandle,
        IHandle topRightHandle,
        IHandle bottomLeftHandle,
        IHandle bottomRightHandle)
    {
        ResizeMoveLocationSelection selection =
            new ResizeMoveLocationSelection(
                control,
                topLeftHandle,
                topRightHandle,
                bottomLeftHandle,
                bottomRightHandle);
        selection.repositionHandles();

        return selection;
    }

    /**
     * Adds each handle to this selection's components, routes only its locationChanged event to
     * the matching corner method and sets a resize cursor for its diagonal; every other listener
     * event is ignored.
     */
    private void addHandles()
    {
        _components.add(topLeftHandle);
        _components.add(topRightHandle);
        _components.add(bottomLeftHandle);
        _components.add(bottomRightHandle);

        topLeftHandle.addComponentListener(
            new IComponentListener()
                {
                public void mouseMove(Object sender) { }
                public void mouseLeftButtonPressed(Object sender) { }
                public void mouseLeftButtonRelease(Object sender) { }
                public void mouseLeftButtonClick(Object sender) { }
                public void mouseLeftButtonDoubleClick(Object sender) { }
                // The cast assumes the sender is the handle this listener was added to.
                public void locationChanged(Object sender)
                {
                    topLeftLocationChanged((IHandle)sender);
                }
                public void positionChanged(Object sender) { }
                public void boundsChanged(Object sender) { }
                public void mouseEntered(Object sender) {}
				public void mouseExited(Object sender) {}
        });

        topRightHandle.addComponentListener(
            new IComponentListener()
                {
                public void mouseMove(Object sender) { }
                public void mouseLeftButtonPressed(Object sender) { }
                public void mouseLeftButtonRelease(Object sender) { }
                public void mouseLeftButtonClick(Object sender) { }
                public void mouseLeftButtonDoubleClick(Object sender) { }
                public void locationChanged(Object sender)
                {
                    topRightLocationChanged((IHandle)sender);
                }
                public void positionChanged(Object sender) { }
                public void boundsChanged(Object sender) { }
                public void mouseEntered(Object sender) {}
				public void mouseExited(Object sender) {}
        });

        bottomLeftHandle.addComponentListener(
            new IComponentListener()
                {
                public void mouseMove(Object sender) { }
                public void mouseLeftButtonPressed(Object sender) { }
                public void mouseLeftButtonRelease(Object sender) { }
                public void mouseLeftButtonClick(Object sender) { }
                public void mouseLeftButtonDoubleClick(Object sender) { }
                public void locationChanged(Object sender)
                {
                    bottomLeftLocationChanged((IHandle)sender);
                }
                public void positionChanged(Object sender) { }
                public void boundsChanged(Object sender) { }
                public void mouseEntered(Object sender) {}
				public void mouseExited(Object sender) {}
        });

        bottomRightHandle.addComponentListener(
            new IComponentListener()
                {
                public void mouseMove(Object sender) { }
                public void mouseLeftButtonPressed(Object sender) { }
                public void mouseLeftButtonRelease(Object sender) { }
                public void mouseLeftButtonClick(Object sender) { }
                public void mouseLeftButtonDoubleClick(Object sender) { }
                public void locationChanged(Object sender)
                {
                    bottomRightLocationChanged((IHandle)sender);
                }
                public void positionChanged(Object sender) { }
                public void boundsChanged(Object sender) { }
                public void mouseEntered(Object sender) {}
				public void mouseExited(Object sender) {}
        });

        topLeftHandle.setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
        topRightHandle.setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
        bottomLeftHandle.setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
        bottomRightHandle.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
    }

    /**
     * After moveAndResize changes the owner, repositionHandles re-places all four handles,
     * including the dragged one, from the owner's new bounds.
     */
    private void repositionControl(int left, int top, int right, int bottom)
    {
        _ownerComponent.moveAndResize(left, top, right, bottom);
        repositionHandles();
    }

    /**
     * Left and top come from the dragged handle, and right and bottom from the bottom-right
     * handle. With margin 3, a top-left handle at (2, 10) and the bottom-right handle at (114, 74)
     * give left = 6, top = 6, right = 110 and bottom = 78.
     */
    private void topLeftLocationChanged(IHandle sender)
    {
        ExtendedDoublePoint location = sender.getLocation();
        int margin = sender.getMargin();
        int left = (int)Math.round(location.x + margin + 1);
        int top = (int)Math.round(location.y - margin - 1);
        int right = (int)Math.round(bottomRightHandle.getLocation().x - margin - 1);
        int bottom = (int)Math.round(bottomRightHandle.getLocation().y + margin + 1);
        
        repositionControl(left, top, right, bottom);
    }

    /**
     * Left and bottom come from the bottom-left handle, and top and right from the dragged one.
     * Math.round rounds halves up, so a dragged x of 117.5 with margin 3 gives right = 114.
     */
    private void topRightLocationChanged(IHandle handle)
    {
        ExtendedDoublePoint location = handle.getLocation();
        // The dragged handle's margin is also applied to the other handle's coordinates, so the
        // arithmetic assumes all four handles share one margin.
        int margin = handle.getMargin();        
        int left = (int)Math.round(bottomLeftHandle.getLocation().x + margin + 1);
        int top = (int)Math.round(location.y - margin - 1);
        int right = (int)Math.round(location.x - margin - 1);
        int bottom = (int)Math.round(bottomLeftHandle.getLocation().y + margin + 1);
        
        repositionControl(left, top, right, bottom);
    }

    /**
     * Left and bottom come from the dragged handle, and top and right from the top-right handle.
     */
    private void bottomLeftLocationChanged(IHandle handle)
    {
        ExtendedDoublePoint location = handle.getLocation();
        int margin = handle.getMargin();
        int left = (int)Math.round(location.x + margin + 1);
        int top = (int)Math.round(topRightHandle.getLocation().y - margin - 1);
        int right = (int)Math.round(topRightHandle.getLocation().x - margin - 1);
        int bottom = (int)Math.round(location.y + margin + 1);
        repositionControl(left, top, right, bottom);
    }

    /**
     * Left and top come from the top-left handle, and right and bottom from the dragged one. With
     * margin 3, a top-left handle at (6, 16) and the dragged handle at (124, 80) give left = 10,
     * top = 12, right = 120 and bottom = 84.
     */
    private void bottomRightLocationChanged(IHandle handle)
    {
        ExtendedDoublePoint location = handle.getLocation();
        int margin = handle.getMargin();
        int left = (int)Math.round(topLeftHandle.getLocation().x + margin + 1);
        int top = (int)Math.round(topLeftHandle.getLocation().y - margin - 1);
        int right = (int)Math.round(location.x - margin - 1);
        int bottom = (int)Math.round(location.y + margin + 1);

        repositionControl(left, top, right, bottom);
    }

    /**
     * The bounding rectangle and the top-left margin are read before super.repositionHandles, and
     * then each handle is placed margin + 1 outside its corner. With bounds (10, 20, 100, 50) and
     * margin 3 the handles land at (6, 16), (114, 16), (6, 74) and (114, 74).
     */
    @Override
    protected void repositionHandles()
    {
        Rectangle controlBoundsArea = _ownerComponent.getBoundingAreaRectangle();
        int margin = topLeftHandle.getMargin();

        super.repositionHandles();

        // Each placement sits inside its own beginInit and endInit pair; keep that pairing for
        // every handle.
        topLeftHandle.beginInit();
        topLeftHandle.setLocationInGraphicsCoords(
            new Point(controlBoundsArea.x - margin -1, controlBoundsArea.y - margin -1));
        topLeftHandle.endInit();

        topRightHandle.beginInit();
        topRightHandle.setLocationInGraphicsCoords(
            new Point(controlBoundsArea.x + controlBoundsArea.width + margin +1,controlBoundsArea.y - margin -1));
        topRightHandle.endInit();

        bottomLeftHandle.beginInit();
        bottomLeftHandle.setLocationInGraphicsCoords(
            new Point(controlBoundsArea.x - margin -1,controlBoundsArea.y + controlBoundsArea.height + margin +1));
        bottomLeftHandle.endInit();

        bottomRightHandle.beginInit();
        bottomRightHandle.setLocationInGraphicsCoords(
            new Point(controlBoundsArea.x + controlBoundsArea.width + margin +1,
                controlBoundsArea.y + controlBoundsArea.height + margin +1));
        bottomRightHandle.endInit();
    }
}
