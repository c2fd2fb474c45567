/*
 * Declares painting onto Graphics2D, repaint requests and the listeners told about them.
 */
package Cyrizo.WinUI.Animator.Designer;

import java.awt.Graphics2D;

public interface IPaintable {
    public void addPaintableListener(IPaintableListener listener);
    public void removePaintableListener(IPaintableListener listener);
	
	public void repaint();
	public void paint(Graphics2D g);
}
