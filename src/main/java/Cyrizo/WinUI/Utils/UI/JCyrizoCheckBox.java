/*
 * Check box with a 9-point plain Tahoma font, a transparent background and 3-pixel left and right
 * margins.
 */
package Cyrizo.WinUI.Utils.UI;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JCheckBox;

public class JCyrizoCheckBox extends JCheckBox {

	public JCyrizoCheckBox() {
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));
		this.setOpaque(false);
		this.setMargin(new Insets(0, 3, 0, 3));
	}
	
}
