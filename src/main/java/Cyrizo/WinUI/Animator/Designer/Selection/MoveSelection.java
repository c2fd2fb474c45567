/*
 * Lets the user drag a whole control by a single transparent handle laid over it. When the
 * handle's location changes, the owner is moved to the handle's graphics location. The handle is
 * then refitted around the owner, and the owner is repainted. The factories construct the
 * selection and position the handle once before returning it.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.PaintableContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;

import java.awt.Cursor;
import java.awt.Rectangle;

public class MoveSelection extends Selection
{
    IHandle _moveHandle;
    /**
     * This is the default cursor; the constructor that takes a Cursor replaces it before addHandle
     * applies it to the handle.
     */
    Cursor _cursor = new Cursor(Cursor.MOVE_CURSOR);

    protected MoveSelection(PaintableContainer paintableContainer)
    {
        this(
            paintableContainer,
            new MoveHandle(paintableContainer.getAnimationContainer(), 4));
    }

    private MoveSelection(PaintableContainer control, IHandle moveHandle)
    {
        super(control);

        // The handle is assigned before addHandle because addHandle dereferences it.
        _moveHandle = moveHandle;

        addHandle();
    }

    private MoveSelection(PaintableContainer control, Cursor cursor)
    {
        super(control);
        
        _moveHandle = new MoveHandle(control.getAnimationContainer(), 4);
        _cursor = cursor;
        
        addHandle();
    }

    public static ISelection create(PaintableContainer control)
    {
        MoveSelection selection = new MoveSelection(control);
        selection.repositionHandles();

        return selection;
    }

    public static ISelection create(PaintableContainer control, Cursor cursor)
    {
        MoveSelection selection = new MoveSelection(control, cursor);
        selection.repositionHandles();

        return selection;
    }

    public static ISelection create(PaintableContainer control, IHandle moveHandle)
    {
        MoveSelection selection = new MoveSelection(control, moveHandle);
        selection.repositionHandles();

        return selection;
    }

    private void addHandle()
    {
        _moveHandle.setBackgroundColor(_transparentColor);

        _components.add(_moveHandle);

        _moveHandle.addComponentListener(
            new IComponentListener()
                {
                public void mouseMove(Object sender) { }
                public void mouseLeftButtonPressed(Object sender) { }
                public void mouseLeftButtonRelease(Object sender) { }
                public void mouseLeftButtonClick(Object sender) { }
                public void mouseLeftButtonDoubleClick(Object sender) { }
                // The owner follows the handle first, and then repositionHandles refits the handle
                // to the owner's updated bounds.
                public void locationChanged(Object sender)
                    {
                        _ownerComponent.setAbsolutePositionInGraphicsCoords(
                            _moveHandle.getGraphicsLocation());
                        repositionHandles();
                    }
                public void positionChanged(Object sender) { }
                public void boundsChanged(Object sender) { }
                public void mouseEntered(Object sender) {}
				public void mouseExited(Object sender) {}
        });

        _moveHandle.setCursor(_cursor);
    }

    @Override
    protected void repositionHandles()
    {
        super.repositionHandles();

        Rectangle controlBounds = _ownerComponent.getBoundingAreaRectangle();
        int margin = _moveHandle.getMargin();

        _moveHandle.beginInit();
        _moveHandle.setLocationInGraphicsCoords(_ownerComponent.getGraphicsAbsolutePosition());
        Rectangle relativeBounds = _ownerComponent.getBounds().getBounds();
        // The handle sits at the owner's absolute graphics position, and its area is relative to
        // that point. Horizontally it spans the owner's relative x and width, widened by margin on
        // each side. Vertically it is centred on the point using the bounding height. With x 0,
        // width 40, height 21 and margin 4 the area is (-4, -14, 48, 29), since 21/2 truncates to
        // 10.
        Area moveHandleBounds =
            new Area(
                relativeBounds.x - margin,
                -(controlBounds.height/2 + margin),
                relativeBounds.width + 2*margin,
                controlBounds.height + margin*2);
        _moveHandle.setBounds(moveHandleBounds);
        _moveHandle.endInit();
        _ownerComponent.repaint();
    }
}
