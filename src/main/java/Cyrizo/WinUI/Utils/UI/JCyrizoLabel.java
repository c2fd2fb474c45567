/*
 * Label preset to a 9-point plain Tahoma font.
 */
package Cyrizo.WinUI.Utils.UI;

import java.awt.Font;

import javax.swing.JLabel;

public class JCyrizoLabel extends JLabel {

	public JCyrizoLabel() {
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));
	}
	
}
