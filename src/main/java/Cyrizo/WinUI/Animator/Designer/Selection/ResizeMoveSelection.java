/*
 * Adds four corner resize handles to a selection around a PaintableContainer, on top of the move
 * behaviour inherited from MoveSelection. A create factory builds the selection, registers the
 * handles in the shared _components list with one listener each, and places them around the
 * owner's bounding rectangle. When a handle reports locationChanged, its handler turns that
 * handle's position and the position of the diagonally opposite handle into left, top, right and
 * bottom edges. It passes these to the owner's moveAndResize and then re-places every handle from
 * the owner's new bounding rectangle.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.PaintableContainer;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

public class ResizeMoveSelection extends MoveSelection {

    /**
     * Dragging this handle sets the top and left edges, and its position also gives left and top
     * when the bottom-right handle is dragged.
     */
    IHandle topLeftHandle;

    /**
     * Dragging this handle sets the top and right edges, and its position also gives top and right
     * when the bottom-left handle is dragged.
     */
    IHandle topRightHandle;

    /**
     * Dragging this handle sets the left and bottom edges, and its position also gives left and
     * bottom when the top-right handle is dragged.
     */
    IHandle bottomLeftHandle;

    /**
     * Dragging this handle sets the right and bottom edges, and its position also gives right and
     * bottom when the top-left handle is dragged.
     */
    IHandle bottomRightHandle;

    /**
     * Builds four new Handle objects on the owner's animation container, each given the argument
     * 3, and passes them to the private constructor. It does not place them, because create calls
     * repositionHandles afterwards, so a subclass that calls this constructor directly must do
     * that itself.
     */
    protected ResizeMoveSelection(PaintableContainer paintableContainer) {

        this(paintableContainer, new Handle(paintableContainer
                .getAnimationContainer(), 3), new Handle(
                paintableContainer.getAnimationContainer(), 3),
                new Handle(paintableContainer.getAnimationContainer(),
                        3), new Handle(paintableContainer
                        .getAnimationContainer(), 3));
    }

    private ResizeMoveSelection(PaintableContainer paintableContainer,
            IHandle topLeftHandle, IHandle topRightHandle,
            IHandle bottomLeftHandle, IHandle bottomRightHandle) {

        // The base class is built before the fields below are assigned, so all four handle fields
        // are still null during this call.
        super(paintableContainer);
        this.topLeftHandle = topLeftHandle;
        this.topRightHandle = topRightHandle;
        this.bottomLeftHandle = bottomLeftHandle;
        this.bottomRightHandle = bottomRightHandle;
        // addHandles uses all four fields, so it has to run after the assignments above, and a
        // null handle would throw when its listener is registered.
        addHandles();

    }

    /**
     * Builds default handles and places them from the owner's current bounding rectangle, so the
     * returned selection starts with its corners in position.
     */
    public static ISelection create(PaintableContainer paintableContainer) {

        ResizeMoveSelection resizeMoveSelection = new ResizeMoveSelection(
                paintableContainer);
        resizeMoveSelection.repositionHandles();
        return resizeMoveSelection;
    }

    /**
     * Same as the other factory but with handles supplied by the caller. Placement uses only
     * topLeftHandle's margin for all four corners, while each drag handler uses the dragged
     * handle's own margin, so handles with different margins are placed and read back with
     * different offsets.
     */
    public static ISelection create(PaintableContainer paintableContainer,
            IHandle topLeftHandle, IHandle topRightHandle,
            IHandle bottomLeftHandle, IHandle bottomRightHandle) {

        ResizeMoveSelection resizeMoveSelection = new ResizeMoveSelection(
                paintableContainer, topLeftHandle, topRightHandle,
                bottomLeftHandle, bottomRightHandle);
        resizeMoveSelection.repositionHandles();
        return resizeMoveSelection;
    }

    /**
     * Puts the handles into the inherited _components list and ties each handle's locationChanged
     * event to the handler for its corner. Every other listener callback is empty, so clicks,
     * hover and bounds events on a handle do nothing here.
     */
    private void addHandles() {

        _components.add(topLeftHandle);
        _components.add(topRightHandle);
        _components.add(bottomLeftHandle);
        _components.add(bottomRightHandle);

        topLeftHandle.addComponentListener(new IComponentListener() {

            // The sender is cast to IHandle, so a handle must pass an IHandle as the sender of
            // this event.
            public void locationChanged(Object sender) {
                topLeftLocationChanged((IHandle) sender);
            }

            public void mouseMove(Object sender) {
            }

            public void mouseLeftButtonPressed(Object sender) {
            }

            public void mouseLeftButtonRelease(Object sender) {
            }

            public void mouseLeftButtonClick(Object sender) {
            }

            public void mouseLeftButtonDoubleClick(Object sender) {
            }

            public void positionChanged(Object sender) {
            }

            public void boundsChanged(Object sender) {
            }

            public void mouseEntered(Object sender) {
            }

            public void mouseExited(Object sender) {
            }
        });

        topRightHandle.addComponentListener(new IComponentListener() {

            public void locationChanged(Object sender) {
                topRightLocationChanged((IHandle) sender);
            }

            public void mouseMove(Object sender) {
            }

            public void mouseLeftButtonPressed(Object sender) {
            }

            public void mouseLeftButtonRelease(Object sender) {
            }

            public void mouseLeftButtonClick(Object sender) {
            }

            public void mouseLeftButtonDoubleClick(Object sender) {
            }

            public void positionChanged(Object sender) {
            }

            public void boundsChanged(Object sender) {
            }

            public void mouseEntered(Object sender) {
            }

            public void mouseExited(Object sender) {
            }
        });

        bottomLeftHandle.addComponentListener(new IComponentListener() {

            public void locationChanged(Object sender) {
                bottomLeftLocationChanged((IHandle) sender);
            }

            public void mouseMove(Object sender) {
            }

            public void mouseLeftButtonPressed(Object sender) {
            }

            public void mouseLeftButtonRelease(Object sender) {
            }

            public void mouseLeftButtonClick(Object sender) {
            }

            public void mouseLeftButtonDoubleClick(Object sender) {
            }

            public void positionChanged(Object sender) {
            }

            public void boundsChanged(Object sender) {
            }

            public void mouseEntered(Object sender) {
            }

            public void mouseExited(Object sender) {
            }
        });

        bottomRightHandle.addComponentListener(new IComponentListener() {

            public void locationChanged(Object sender) {
                bottomRightLocationChanged((IHandle) sender);
            }

            public void mouseMove(Object sender) {
            }

            public void mouseLeftButtonPressed(Object sender) {
            }

            public void mouseLeftButtonRelease(Object sender) {
            }

            public void mouseLeftButtonClick(Object sender) {
            }

            public void mouseLeftButtonDoubleClick(Object sender) {
            }

            public void positionChanged(Object sender) {
            }

            public void boundsChanged(Object sender) {
            }

            public void mouseEntered(Object sender) {
            }

            public void mouseExited(Object sender) {
            }
        });

        // Each corner gets the diagonal resize cursor that matches it, for example north-west for
        // the top-left handle.
        topLeftHandle.setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
        topRightHandle.setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
        bottomLeftHandle.setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
        bottomRightHandle.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
    }

    /**
     * Applies the new edges to the owner and then re-places every handle from the owner's
     * resulting bounding rectangle, so the handles follow the bounds that moveAndResize produced
     * and not simply the drag position.
     */
    private void repositionControl(int left, int top, int right, int bottom) {

        this._ownerComponent.moveAndResize(left, top, right, bottom);
        repositionHandles();
    }

    /**
     * Inverts the margin + 1 offset that repositionHandles applies. With margin 3 and the handle
     * at x 10, left is 10 + 3 + 1 = 14. Right and bottom come from the opposite corner's
     * coordinates, not from a difference between corners.
     */
    private void topLeftLocationChanged(IHandle handle) {

        // Each handler rounds the double coordinates with Math.round, so a handle at x 9.5 gives
        // the same left edge as one at x 10, which is 14 with margin 3.
        ExtendedDoublePoint loc = handle.getLocation();
        int margin = handle.getMargin();
        int left = (int) Math.round(loc.x + margin + 1);
        int top = (int) Math.round(loc.y - margin - 1);
        int right = (int) Math.round(bottomRightHandle.getLocation().x
                - margin - 1);
        int bottom = (int) Math.round(bottomRightHandle.getLocation().y
                + margin + 1);
        repositionControl(left, top, right, bottom);
    }

    /**
     * The top and right edges come from the dragged handle. The left and bottom edges come from
     * the diagonal bottom-left handle.
     */
    private void topRightLocationChanged(IHandle handle) {

        ExtendedDoublePoint loc = handle.getLocation();
        int margin = handle.getMargin();
        int left = (int) Math.round(bottomLeftHandle.getLocation().x + margin
                + 1);
        // Example with margin 3, the dragged handle at (110, 20) and bottom-left at (10, 80): top
        // 16, right 106, left 14, bottom 84.
        int top = (int) Math.round(loc.y - margin - 1);
        int right = (int) Math.round(loc.x - margin - 1);
        int bottom = (int) Math.round(bottomLeftHandle.getLocation().y
                + margin + 1);
        repositionControl(left, top, right, bottom);
    }

    /**
     * Left and bottom come from the dragged handle, and top and right come from the diagonal
     * top-right handle. Example with margin 3, the dragged handle at (10, 80) and top-right at
     * (110, 20): left 14, bottom 84, top 16, right 106.
     */
    private void bottomLeftLocationChanged(IHandle handle) {

        ExtendedDoublePoint loc = handle.getLocation();
        int margin = handle.getMargin();
        int left = (int) Math.round(loc.x + margin + 1);
        int top = (int) Math.round(topRightHandle.getLocation().y - margin - 1);
        int right = (int) Math.round(topRightHandle.getLocation().x - margin
                - 1);
        int bottom = (int) Math.round(loc.y + margin + 1);
        repositionControl(left, top, right, bottom);
    }

    /**
     * Left and top come from the top-left handle. Right and bottom come from the dragged handle's
     * own position.
     */
    private void bottomRightLocationChanged(IHandle handle) {

        // Example with margin 3, top-left at (10, 20) and the dragged handle at (110, 80): left
        // 14, top 16, right 106, bottom 84.
        ExtendedDoublePoint loc = handle.getLocation();
        int margin = handle.getMargin();
        int left = (int) Math.round(topLeftHandle.getLocation().x + margin + 1);
        int top = (int) Math.round(topLeftHandle.getLocation().y - margin - 1);
        int right = (int) Math.round(loc.x - margin - 1);
        int bottom = (int) Math.round(loc.y + margin + 1);
        repositionControl(left, top, right, bottom);
    }

    /**
     * Reads the owner's bounding rectangle and takes one margin from topLeftHandle for all four
     * corners. Example: a rectangle at (20, 30) sized 100 by 50 with margin 3 puts top-left at
     * (16, 26), top-right at (124, 26), bottom-left at (16, 84) and bottom-right at (124, 84).
     */
    protected void repositionHandles() {

        Rectangle rectangle = this._ownerComponent
                .getBoundingAreaRectangle();
        int margin = topLeftHandle.getMargin();

        // Runs the base class's repositionHandles before the four corners are placed.
        super.repositionHandles();

        // Each corner handle sits margin + 1 pixels outside the bounding area.
        topLeftHandle.beginInit();
        topLeftHandle.setLocationInGraphicsCoords(new Point(
                rectangle.x - margin - 1, rectangle.y - margin - 1));
        topLeftHandle.endInit();

        // Each location change is wrapped in beginInit and endInit. A handle's locationChanged
        // handler ends in repositionControl, which calls this method again, so any change to this
        // wrapping has to be checked against that loop.
        topRightHandle.beginInit();
        topRightHandle.setLocationInGraphicsCoords(new Point(rectangle.x
                + rectangle.width + margin + 1, rectangle.y - margin - 1));
        topRightHandle.endInit();

        bottomLeftHandle.beginInit();
        bottomLeftHandle.setLocationInGraphicsCoords(new Point(rectangle.x
                - margin - 1, rectangle.y + rectangle.height + margin + 1));
        bottomLeftHandle.endInit();

        bottomRightHandle.beginInit();
        bottomRightHandle.setLocationInGraphicsCoords(new Point(rectangle.x
                + rectangle.width + margin + 1, rectangle.y + rectangle.height
                + margin + 1));
        bottomRightHandle.endInit();
    }

}
