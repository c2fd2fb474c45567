/*
 * Extends the whole-control move selection of a level indicator with a second handle over its
 * pedal. Dragging that handle sets the pedal's position relative to the indicator. The pedal's own
 * positionChanged events also trigger repositionHandles, so both handles stay fitted to the
 * indicator and pedal.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.AnimationObject.IPedal;
import Cyrizo.WinUI.Animator.AnimationObject.LevelIndicator;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.ComponentListenerAdapter;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Cursor;
import java.awt.Rectangle;

public class PedalHandleMoveSelection extends MoveSelection
{
    IHandle _pedalHandle;
    IPedal _pedal;

    public PedalHandleMoveSelection(final LevelIndicator levelIndicator)
    {
        this(
            levelIndicator,
            new MoveHandle(levelIndicator.getAnimationContainer(), 6));
    }

    private PedalHandleMoveSelection(final LevelIndicator levelIndicator, IHandle pedalHandle)
    {
        // By the time the fields below are set, the superclass constructor has already added the
        // move handle, and the pedal handle is added after it.
        super(levelIndicator);

        _pedalHandle = pedalHandle;
        _pedal = levelIndicator.getPedal();
        // The pedal also moves with the indicator's value, and its handle follows it.
        _pedal.addComponentListener(new ComponentListenerAdapter() {
            public void positionChanged(Object sender) { repositionHandles(); }
        });

        addHandle();
    }

    public static ISelection create(LevelIndicator levelIndicator)
    {
        PedalHandleMoveSelection selection = new PedalHandleMoveSelection(levelIndicator);
        selection.repositionHandles();

        return selection;
    }

    public static ISelection create(LevelIndicator levelIndicator, IHandle pedalHandle)
    {
        PedalHandleMoveSelection selection =
            new PedalHandleMoveSelection(
                levelIndicator, pedalHandle);
        selection.repositionHandles();
        return selection;
    }

    /**
     * This is a separate private method from MoveSelection's addHandle, not an override, so both
     * run: the superclass's during super() and this one at the end of the constructor.
     */
    private void addHandle()
    {
        _pedalHandle.setBackgroundColor(_transparentColor);

        _components.add(_pedalHandle);

        _pedalHandle.addComponentListener(
            new IComponentListener()
                {
                public void mouseMove(Object sender) { }
                public void mouseLeftButtonPressed(Object sender) { }
                public void mouseLeftButtonRelease(Object sender) {}
                public void mouseLeftButtonClick(Object sender) { }
                public void mouseLeftButtonDoubleClick(Object sender) { }
                public void locationChanged(Object sender)
                {
                    // Subtracting the owner's location turns the handle's location into an offset
                    // from the indicator, so a handle at (130, 45) over an owner at (100, 40) sets
                    // the pedal to (30, 5).
                    _pedal.setPosition(
                        new ExtendedDoublePoint(
                            _pedalHandle.getLocation().x - _ownerComponent.getLocation().x,
                            _pedalHandle.getLocation().y - _ownerComponent.getLocation().y));
                    repositionHandles();
                }
                public void positionChanged(Object sender) { }
                public void boundsChanged(Object sender) { }
                public void mouseEntered(Object sender) {}
				public void mouseExited(Object sender) {}
        });

        _pedalHandle.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    @Override
    protected void repositionHandles()
    {
        // The pedal's bounding rectangle and the handle margin are read first. Then
        // super.repositionHandles refits the move handle and repaints the owner. Finally the pedal
        // handle is placed with the same centred layout as the move handle, using the pedal's
        // bounds instead.
        Rectangle pedalBounds = _pedal.getBoundingAreaRectangle();
        int margin = _pedalHandle.getMargin();

        super.repositionHandles();

        _pedalHandle.beginInit();
        _pedalHandle.setLocationInGraphicsCoords(_pedal.getGraphicsAbsolutePosition());
        Rectangle relativeBounds = _pedal.getBounds().getBounds();
        Area pedalHandleBounds =
            new Area(
                relativeBounds.x - margin,
                -(pedalBounds.height/2 + margin),
                relativeBounds.width + 2*margin,
                pedalBounds.height + margin*2);
        _pedalHandle.setBounds(pedalHandleBounds);
        _pedalHandle.endInit();
    }
}
