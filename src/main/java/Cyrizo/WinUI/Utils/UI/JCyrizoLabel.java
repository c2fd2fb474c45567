package Cyrizo.WinUI.Utils.UI;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Label using the shared plain 9-point Tahoma font.
 */
public class JCyrizoLabel extends JLabel {

	public JCyrizoLabel() {
		Font font = new Font("Tahoma", 0, 9);
		this.setFont(font);
	}
	
}
