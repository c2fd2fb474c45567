/*
 * Toggle button preset to a 9-point plain Tahoma font.
 */
package Cyrizo.WinUI.Utils.UI;

import java.awt.Font;

import javax.swing.JToggleButton;

public class JCyrizoToggleButton extends JToggleButton {

	public JCyrizoToggleButton() {
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));
	}
	
}
