/*
 * Right-aligned formatted text field in 9-point Tahoma that can drop every property-change
 * listener registered under one property name.
 */
package Cyrizo.WinUI.Utils.UI;

import java.awt.Font;
import java.beans.PropertyChangeListener;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;

public class JCyrizoFormattedTextField extends JFormattedTextField {

	public JCyrizoFormattedTextField() {
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));		
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	public void removeAllPropertyChangeListener(String propertyName) {
		// The loop walks the array returned by getPropertyChangeListeners, so removing listeners
		// inside it does not disturb the iteration.
		for (PropertyChangeListener listener : getPropertyChangeListeners(propertyName)) {
			removePropertyChangeListener(propertyName, listener);
		}
	}
}
