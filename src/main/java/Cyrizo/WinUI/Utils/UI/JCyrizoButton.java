/*
 * Swing button preset to a 9-point plain Tahoma font.
 */
package Cyrizo.WinUI.Utils.UI;

import java.awt.Font;

import javax.swing.JButton;

public class JCyrizoButton extends JButton {

	public JCyrizoButton() {
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));
	}
	
}
