/*
 * Gives a LevelIndicator selection four corner resize handles on top of the move behaviour of
 * PedalHandleMoveSelection. The factories build the selection, register the handles in _components
 * with one listener each, and set their positions from the indicator's bounding rectangle.
 * Dragging a corner raises locationChanged, and the matching handler combines that corner's
 * position with the diagonally opposite corner's position into edges. It then calls the
 * indicator's moveAndResize and re-places every handle from the new bounds. The handle and edge
 * arithmetic is the same as in ResizeMoveSelection, and only the owner type and base class differ.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.AnimationObject.LevelIndicator;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

public class ResizePedalHandleMoveSelection extends PedalHandleMoveSelection {

    /**
     * Gives left and top when it is dragged, and also supplies left and top when the bottom-right
     * handle moves.
     */
    IHandle topLeftHandle;

    /**
     * Gives top and right when it is dragged, and also supplies top and right when the bottom-left
     * handle moves.
     */
    IHandle topRightHandle;

    /**
     * Gives left and bottom when it is dragged, and also supplies left and bottom when the
     * top-right handle moves.
     */
    IHandle bottomLeftHandle;

    /**
     * Gives right and bottom when it is dragged, and also supplies right and bottom when the
     * top-left handle moves.
     */
    IHandle bottomRightHandle;

    /**
     * Creates four Handle objects on the indicator's animation container, each with the argument
     * 3, without positioning them. Positioning is left to create, so a subclass that uses this
     * constructor must call repositionHandles itself.
     */
    protected ResizePedalHandleMoveSelection(LevelIndicator levelIndicator) {

        this(levelIndicator, new Handle(levelIndicator
                .getAnimationContainer(), 3), new Handle(
                levelIndicator.getAnimationContainer(), 3),
                new Handle(levelIndicator.getAnimationContainer(),
                        3), new Handle(levelIndicator
                        .getAnimationContainer(), 3));
    }

    private ResizePedalHandleMoveSelection(LevelIndicator levelIndicator,
            IHandle topLeftHandle, IHandle topRightHandle,
            IHandle bottomLeftHandle, IHandle bottomRightHandle) {

        // The handle fields are null while the base constructor runs, because they are assigned
        // only after it returns.
        super(levelIndicator);
        this.topLeftHandle = topLeftHandle;
        this.topRightHandle = topRightHandle;
        this.bottomLeftHandle = bottomLeftHandle;
        this.bottomRightHandle = bottomRightHandle;
        // Has to follow the four assignments, since registering listeners uses each field, and a
        // null handle throws at that point.
        addHandles();

    }

    /**
     * Builds default handles and positions them from the indicator's current bounding rectangle
     * before returning.
     */
    public static ISelection create(LevelIndicator levelIndicator) {

        ResizePedalHandleMoveSelection resizePedalHandleMoveSelection = new ResizePedalHandleMoveSelection(
                levelIndicator);
        resizePedalHandleMoveSelection.repositionHandles();
        return resizePedalHandleMoveSelection;
    }

    /**
     * Uses handles supplied by the caller. All four corners are placed with topLeftHandle's
     * margin, but each drag handler uses the moved handle's own margin, so mixed margins give
     * mismatched offsets.
     */
    public static ISelection create(LevelIndicator levelIndicator,
            IHandle topLeftHandle, IHandle topRightHandle,
            IHandle bottomLeftHandle, IHandle bottomRightHandle) {

        ResizePedalHandleMoveSelection resizePedalHandleMoveSelection = new ResizePedalHandleMoveSelection(
                levelIndicator, topLeftHandle, topRightHandle,
                bottomLeftHandle, bottomRightHandle);
        resizePedalHandleMoveSelection.repositionHandles();
        return resizePedalHandleMoveSelection;
    }

    /**
     * Adds the handles to the inherited _components list and connects only locationChanged to a
     * corner handler, leaving the other callbacks as no-ops.
     */
    private void addHandles() {

        _components.add(topLeftHandle);
        _components.add(topRightHandle);
        _components.add(bottomLeftHandle);
        _components.add(bottomRightHandle);

        topLeftHandle.addComponentListener(new IComponentListener() {

            public void locationChanged(Object sender) {
                // Casts the sender to IHandle, so the event has to come from an IHandle.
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

        // Diagonal resize cursors that match each corner's drag direction.
        topLeftHandle.setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
        topRightHandle.setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
        bottomLeftHandle.setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
        bottomRightHandle.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
    }

    /**
     * Moves and resizes the indicator first and then rebuilds the handle positions from its
     * resulting bounds, so the handles reflect the bounds that moveAndResize accepted.
     */
    private void repositionControl(int left, int top, int right, int bottom) {

        this._ownerComponent.moveAndResize(left, top, right, bottom);
        repositionHandles();
    }

    /**
     * Left and top come from the dragged handle, and right and bottom come from bottom-right.
     * Example with margin 3, the dragged handle at (10, 20) and bottom-right at (110, 80): left
     * 14, top 16, right 106, bottom 84.
     */
    private void topLeftLocationChanged(IHandle handle) {

        // Coordinates are doubles and are rounded with Math.round, so x 9.5 and x 10 both give
        // left 14 with margin 3.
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
     * Top and right come from the dragged handle, and left and bottom come from bottom-left.
     * Example with margin 3, the dragged handle at (110, 20) and bottom-left at (10, 80): top 16,
     * right 106, left 14, bottom 84.
     */
    private void topRightLocationChanged(IHandle handle) {

        ExtendedDoublePoint loc = handle.getLocation();
        int margin = handle.getMargin();
        int left = (int) Math.round(bottomLeftHandle.getLocation().x + margin
                + 1);
        int top = (int) Math.round(loc.y - margin - 1);
        int right = (int) Math.round(loc.x - margin - 1);
        int bottom = (int) Math.round(bottomLeftHandle.getLocation().y
                + margin + 1);
        repositionControl(left, top, right, bottom);
    }

    /**
     * Left and bottom come from the dragged handle, and top and right come from top-right. Example
     * with margin 3, the dragged handle at (10, 80) and top-right at (110, 20): left 14, bottom
     * 84, top 16, right 106.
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
     * Right and bottom come from the dragged handle, and left and top come from top-left. Example
     * with margin 3, the dragged handle at (110, 80) and top-left at (10, 20): right 106, bottom
     * 84, left 14, top 16.
     */
    private void bottomRightLocationChanged(IHandle handle) {

        ExtendedDoublePoint loc = handle.getLocation();
        int margin = handle.getMargin();
        int left = (int) Math.round(topLeftHandle.getLocation().x + margin + 1);
        int top = (int) Math.round(topLeftHandle.getLocation().y - margin - 1);
        int right = (int) Math.round(loc.x - margin - 1);
        int bottom = (int) Math.round(loc.y + margin + 1);
        repositionControl(left, top, right, bottom);
    }

    /**
     * Takes the bounding rectangle and a single margin from topLeftHandle. Example: a rectangle at
     * (0, 0) sized 40 by 20 with margin 3 places the corners at (-4, -4), (44, -4), (-4, 24) and
     * (44, 24).
     */
    protected void repositionHandles() {

        Rectangle rectangle = this._ownerComponent.getBoundingAreaRectangle();
        int margin = topLeftHandle.getMargin();

        // The base class places its own handles before the corners are set.
        super.repositionHandles();

        // Each corner handle sits margin + 1 pixels outside the bounding area.
        topLeftHandle.beginInit();
        topLeftHandle.setLocationInGraphicsCoords(new Point(
                rectangle.x - margin - 1, rectangle.y - margin - 1));
        topLeftHandle.endInit();

        // Every move is wrapped in beginInit and endInit. Because locationChanged leads back to
        // this method through repositionControl, any change to the wrapping needs checking against
        // that loop.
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
