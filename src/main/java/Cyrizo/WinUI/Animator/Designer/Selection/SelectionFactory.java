/*
 * Shows and hides the selection that each component carries, attaching it to one shared animation
 * container; a selection counts as created exactly while it is visible.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;

public class SelectionFactory implements ISelectionFactory {

	IAnimationContainer _animationContainer;
	
	public SelectionFactory(IAnimationContainer animationContainer) {
		_animationContainer = animationContainer;
	}
	
	@Override
	public void createSelection(IPaintableContainer component) {
		// A selection that is already visible is left alone, so repeat calls do not add it to the
		// container a second time.
		if (isSelectionCreated(component))
			return;
		
		ISelection selection = component.getSelection();
		_animationContainer.add(selection);
		// The mouse is set before setVisible so a press can be forwarded as soon as the selection
		// shows.
		selection.setMouse(_animationContainer.getMouse());
		selection.setVisible(true);
	}

	@Override
	public void destroySelection(IPaintableContainer component) {
		ISelection selection = component.getSelection();
		_animationContainer.remove(selection);
		selection.setVisible(false);
	}

	@Override
	public boolean isSelectionCreated(IPaintableContainer component) {
		return (component != null &&  
				component.getSelection() != null && 
				component.getSelection().isVisible());
	}
	
}
