/*
 * A stroke of the given width with round caps and joins.
 */
package Cyrizo.WinUI.Animator.Utils;

import java.awt.BasicStroke;

public class SolidLineStroke extends BasicStroke {
	public SolidLineStroke(int thickness) {
		super(thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	}
}
