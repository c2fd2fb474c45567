package Cyrizo.WinUI.Animator.Utils;

import java.awt.BasicStroke;

/**
 * One pixel wide line drawn in 3 pixel dashes.
 */
public class DashedStroke extends BasicStroke {
	public DashedStroke() {
		// 3 pixels drawn, then 3 skipped, starting with a drawn dash.
		super(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] {3, 3}, 0);
	}
}
