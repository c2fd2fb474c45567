/*
 * Combo box fixed at 50 by 21 pixels in 9-point Tahoma that can report whether its selected item
 * parses as a double.
 */
package Cyrizo.WinUI.Utils.UI;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComboBox;

public class JCyrizoComboBox extends JComboBox {

	public JCyrizoComboBox() {
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));
		this.setSize(50, 21);
		this.setMaximumSize(new Dimension(50, 21));
		this.setMinimumSize(new Dimension(50, 21));
	}

	public boolean isSelectedValueADouble() {
		// Items are expected to be strings, since the selection is cast to String before parsing.
		String selectedValueText = (String) this.getSelectedItem();

		try {
			Double.parseDouble(selectedValueText);
			return true;
		} catch (NumberFormatException ex) {
			return false;
		}
	}
}
