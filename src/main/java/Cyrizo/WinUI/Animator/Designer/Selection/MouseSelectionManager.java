/*
 * Turns mouse events into selection calls and forwards each ISelectionManager method to a wrapped
 * manager, which holds the selected and preview objects. It listens to the animation container for
 * newly added paintable components, to which it subscribes itself, and for mouse activity on the
 * container itself. Moving over a component makes it the preview selection and pressing on it
 * selects it. Moving over the container clears the preview, and pressing on it clears the
 * selection.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.Core.IRibbonBandObject;
import Cyrizo.WinUI.Animator.Designer.ComponentAddedEventArgs;
import Cyrizo.WinUI.Animator.Designer.ComponentListenerAdapter;
import Cyrizo.WinUI.Animator.Designer.IComponent;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;
import Cyrizo.WinUI.Animator.Designer.IContainerListener;
import Cyrizo.WinUI.Animator.Designer.IMouse;

public class MouseSelectionManager implements ISelectionManager, IComponentListener 
{
    IMouse _mouse;
    /**
     * This is the delegate that stores the selection and preview state.
     */
    ISelectionManager _selectionManager;
    
    public MouseSelectionManager(ISelectionManager selectionManager, IAnimationContainer animationContainer)
    {
        _selectionManager = selectionManager;
        setAnimationContainer(animationContainer);
    }
    
    public void setAnimationContainer(IAnimationContainer animationContainer)
    {
        // Only components added after this registration are subscribed; ones already in the
        // container get no listener. Calling this method again adds another pair of listeners and
        // removes none.
        animationContainer.addContainerListener(new IContainerListener()
            {
                public void componentAdded(ComponentAddedEventArgs args)
                {
                    processComponentAdded(args.getComponent());
                }
            }
        );

        animationContainer.addComponentListener(new ComponentListenerAdapter()
            {
                public void mouseMove(Object sender)
                {
                    mouseMoveOnAnimationContainer();
                }
                
                public void mouseLeftButtonPressed(Object sender)
                {
                    mousePressedOnAnimationContainer();
                }                
            });
    }

    private void processComponentAdded(IComponent component)
    {
        // Components that are not paintable are skipped, so they never cause preview or selection
        // changes.
        if (component instanceof IPaintableContainer)
        {
            component.addComponentListener(this);
        }
    }

    public IRibbonBandObject getSelectedComponent()
    {
        return _selectionManager.getSelectedComponent();
    }

    public void setSelectedComponent(IRibbonBandObject component)
    {
        _selectionManager.setSelectedComponent(component);
    }
    
    public void mouseMoveOnComponent(IRibbonBandObject sender)
    {
        this.setPreviewSelectionComponent(sender);
    }

    public void setPreviewSelectionComponent(IRibbonBandObject component)
    {
        _selectionManager.setPreviewSelectionComponent(component);
    }

    public IRibbonBandObject getPreviewSelectionObject()
    {
        return _selectionManager.getPreviewSelectionObject();
    }
    
    public void removePreviousPreviewSelection()
    {
        _selectionManager.removePreviousPreviewSelection();
    }

    public void removePreviousSelection()
    {
        _selectionManager.removePreviousSelection();        
    }    

    public void mouseMoveOnAnimationContainer()
    {
        _selectionManager.removePreviousPreviewSelection();
    }
    
    public void mousePressedOnComponent(IRibbonBandObject sender)
    {
        IRibbonBandObject previouslySelectedComponent = _selectionManager.getSelectedComponent();
        
        // Uses reference comparison: pressing the component that is already selected skips removal
        // and sets it again, and a null previous selection has nothing to remove. Pressing B while
        // A is selected removes A's selection, then selects B.
        if (previouslySelectedComponent != sender && previouslySelectedComponent != null)
        {
            this.removePreviousSelection();
        }
        
        setSelectedComponent(sender);
    }

    public void mousePressedOnAnimationContainer()
    {
        this.removePreviousSelection();        
    }
    
    public void mouseMove(Object sender)
    {
        // The cast throws ClassCastException if a subscribed component is not an
        // IRibbonBandObject; the same holds for the press callback.
        mouseMoveOnComponent((IRibbonBandObject)sender);
    }

    public void mouseLeftButtonPressed(Object sender)
    {
        mousePressedOnComponent((IRibbonBandObject)sender);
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

    public void mouseEntered(Object sender)
    {
    }

    public void mouseExited(Object sender)
    {
    }

    public void locationChanged(Object sender)
    {
    }

    public void positionChanged(Object sender)
    {
    }

    public void boundsChanged(Object sender)
    {
    }

    public void addSelectionManagerListener(ISelectionManagerListener listener)
    {
        _selectionManager.addSelectionManagerListener(listener);
    }
}
