/*
 * Builds the animator view. A single Mouse is created and shared by the AnimationContainer and the
 * AnimationPanel, so both work from the same pointer state. The panel is also wired to the model,
 * the ribbon tasks and the internal frame. Clearing and the changed flag are delegated to the
 * panel.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Core.AnimationContainer;
import Cyrizo.WinUI.Animator.Core.AnimationPanel;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Designer.Mouse;
import Cyrizo.WinUI.Animator.RibbonTask.AnimatorAddObjectsTask;
import Cyrizo.WinUI.Animator.RibbonTask.IAnimatorObjectPropertiesTask;
import Cyrizo.WinUI.InternalFrames.AnimatorInternalFrame;

public class Animator {

    AnimationPanel _animationPanel;
    
    IAnimationContainer _animationContainer;

    public Animator(
		IModel model, 
		IAnimatorObjectPropertiesTask animatorTask, 
    	AnimatorAddObjectsTask addObjectsTask,
    	AnimatorInternalFrame animatorFrame
	) {
		Mouse mouse = new Mouse();
		_animationContainer = new AnimationContainer(mouse, model);
		_animationPanel = new AnimationPanel(_animationContainer, mouse, model, animatorTask, addObjectsTask, animatorFrame); 
    }

    public IAnimationContainer getAnimationContainer() {
        return _animationContainer;
    }

    public AnimationPanel getAnimationPanel() {
        return _animationPanel;
    }

    /**
     * Returns the same panel object as getAnimationPanel.
     */
    public AnimationPanel getJComponent() {
        return _animationPanel;
    }

    public void clear() {
    	_animationPanel.clear();
    }

    public boolean getChanged() {
        return _animationPanel.getChanged();
    }

    public void setChanged(boolean value) {
    	_animationPanel.setChanged(value);
    }
}
