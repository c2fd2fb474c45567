/*
 * Wraps an Animator in a ribbon-connected window whose component is the animation panel, and keeps
 * an active flag so activation fires once until the frame is deactivated. The constructor builds
 * the Animate and add-objects tasks first, because the Animator takes both of them and this frame.
 * It then takes the panel as the component and hands the frame back to the add-objects task as its
 * animation container. The add-objects task is the main ribbon task and the Animate task follows
 * it. A static field remembers the most recently built frame.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Animator;
import Cyrizo.WinUI.Animator.AnimatorPersister;
import Cyrizo.WinUI.Animator.Core.AnimationPanel;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.RibbonTask.AnimatorAddObjectsTask;
import Cyrizo.WinUI.Animator.RibbonTask.AnimatorObjectPropertiesTask;
import Cyrizo.WinUI.Animator.RibbonTask.IAnimatorObjectPropertiesTask;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import org.jvnet.flamingo.ribbon.RibbonTask;

public class AnimatorInternalFrame
        extends CyrizoWindow
        implements IAnimatorInternalFrame
{
    /**
     * Each construction overwrites this field, so getInstance returns the last frame built, or
     * null before any frame has been built.
     */
    private static AnimatorInternalFrame instance;

    Animator _animator;
    IAnimatorObjectPropertiesTask _animatorTask;
    AnimatorAddObjectsTask _animatorAddTask;
    /**
     * Starts false, is set by fireWindowActivated and is cleared by fireWindowDeactivated; a mouse
     * press and setSelected(true) check it so they do not activate twice.
     */
    private boolean _isActive;

    public AnimatorInternalFrame(IModel model)
    {
        super("",
                LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("AddObjects")
        );
        // Assigned before the tasks and the Animator are created, so getInstance already returns
        // this frame while the rest of the constructor runs.
        instance = this;

        _animatorTask =
                new AnimatorObjectPropertiesTask(
                        LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Animate"));

        _animatorAddTask =
                new AnimatorAddObjectsTask(
                        LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("AddObjects"),
                        new RibbonTask());

        // Both tasks must already exist here, since the Animator receives them along with this
        // frame.
        _animator =
                new Animator(
                        model,
                        _animatorTask,
                        _animatorAddTask,
                        this);

        // The window shows the Animator's animation panel as its Swing component.
        _componentRepresentation = _animator.getAnimationPanel();

        // This runs only after the Animator exists, because the frame serves as the container
        // through getAnimatorContainer, which reads from _animator.
        _animatorAddTask.setAnimatorInternalFrameAnimationContainer(this);

        _isActive = false;
    }

    public void processMousePressedOnAnimationPanel(MouseEvent e)
    {
        // A press only ever activates; it never deactivates, and it does nothing while the frame
        // is already active.
        if (!_isActive)
        {
            fireWindowActivated();
        }
    }

    @Override
    protected void fireWindowActivated()
    {
        // The flag is set before listeners are notified, so a setSelected(true) or mouse press
        // raised during the event returns without firing again.
        _isActive = true;
        _animator.getAnimationPanel().requestFocusInWindow();
        super.fireWindowActivated();
    }

    @Override
    protected void fireWindowDeactivated()
    {
        _isActive = false;
        super.fireWindowDeactivated(); 
    }

    public void setLayer(int layer)
    {
        // the animator window ignores layer changes
    }

    /**
     * Selecting moves focus to the animator component and fires activation, unless it is active
     * already; deselecting only fires deactivation. Nothing here throws PropertyVetoException.
     */
    public void setSelected(boolean select) throws PropertyVetoException
    {
        if (select)
        {
            if (_isActive) return;
            _animator.getJComponent().requestFocusInWindow();
            fireWindowActivated();
        }
        else
        {
            fireWindowDeactivated();
        }
    }

    public static AnimatorInternalFrame getInstance()
    {
        return instance;
    }

    public AnimationPanel getJComponent()
    {
        return _animator.getJComponent();
    }

    protected IExtendedRibbonTask createRibbonTasks()
    {
        return _animatorAddTask;
    }

    /**
     * The Animate task follows the add-objects task, so the ribbon shows both.
     */
    public IExtendedRibbonTask[] getRibbonTasks()
    {
        return new IExtendedRibbonTask[] { getMainRibbonTask(), _animatorTask };
    }

    public void clear()
    {
        _animator.clear();
        // The changed flag is cleared through the Animator after clearing, so a freshly cleared
        // animator reports no unsaved changes.
        setChanged(false);
    }

    public boolean getChanged()
    {
        return _animator.getChanged();
    }

    public void setChanged(boolean changed)
    {
        _animator.setChanged(changed);
    }

    public IPersister getPersistable()
    {
        // A new AnimatorPersister is built on every call, as in getPersister.
        return new AnimatorPersister(this);
    }

    public IAnimationContainer getAnimatorContainer()
    {
        return _animator.getAnimationContainer();
    }

    public AnimationPanel getAnimationPanel()
    {
        return _animator.getAnimationPanel();
    }

    public IPersister getPersister()
    {
        return new AnimatorPersister(this);
    }
}
