/*
 * Carries the rectangle a repaint event refers to.
 */
package Cyrizo.WinUI.Animator.Designer;

import java.awt.Rectangle;

public class InvalidateEventArgs {
	Rectangle region;
	
	public Rectangle getRegion() {
		return region;
	}
	
	public InvalidateEventArgs(Rectangle region) {
		this.region = region;
	}
}
