/*
 * Callback for a repaint; Container implements it to repaint itself when a child repaints.
 */
package Cyrizo.WinUI.Animator.Designer;

public interface IPaintableListener {
	public void repainted();
}
