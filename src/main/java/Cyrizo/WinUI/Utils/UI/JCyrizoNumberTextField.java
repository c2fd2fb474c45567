/*
 * Formatted number field fixed at 50 by 19 pixels in 9-point Tahoma. By default it formats with a
 * CyrizoDecimalFormat built with the argument 2.
 */
package Cyrizo.WinUI.Utils.UI;

import Cyrizo.Core.Model.Engine.CyrizoDecimalFormat;

import java.awt.Dimension;
import java.awt.Font;
import java.text.Format;

import javax.swing.JFormattedTextField;

public class JCyrizoNumberTextField extends JFormattedTextField {

	public JCyrizoNumberTextField() {
		this(new CyrizoDecimalFormat(2));
	}
	
	public JCyrizoNumberTextField(Format format) {
		super(format);
		
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));
		this.setSize(50, 19);
		this.setMinimumSize(new Dimension(50, 19));
		this.setMaximumSize(new Dimension(50, 19));
		
		// With COMMIT, losing focus commits the text as the value if the formatter can parse it;
		// otherwise the value stays unchanged and the edited text remains.
		this.setFocusLostBehavior(JFormattedTextField.COMMIT);
	}
	
}
