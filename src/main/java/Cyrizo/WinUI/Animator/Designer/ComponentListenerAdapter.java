/*
 * Gives each listener callback here an empty body. A listener can extend this class and override
 * only the events it cares about, including mouseEntered and mouseExited.
 */
package Cyrizo.WinUI.Animator.Designer;

public class ComponentListenerAdapter implements IComponentListener {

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
	
	public void locationChanged(Object sender) {
		
	}
	
	public void positionChanged(Object sender) {
		
	}
	
	public void boundsChanged(Object sender) {
			
	}

	public void mouseEntered(Object sender) {
	}

	public void mouseExited(Object sender) {
	}
}
