/*
 * Transparent radio button in 9-point Tahoma, fixed at 50 by 19 pixels, with a helper that
 * detaches every change listener.
 */
package Cyrizo.WinUI.Utils.UI;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JRadioButton;
import javax.swing.event.ChangeListener;

public class JCyrizoRadioButton extends JRadioButton {

	public JCyrizoRadioButton() {
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));
		this.setOpaque(false);
		this.setSize(50, 19);
		this.setMaximumSize(new Dimension(50, 19));
		this.setMinimumSize(new Dimension(50, 19));
	}
	
	public void removeAllChangeListeners() {
		// getChangeListeners returns an array, so removing listeners while looping over it does
		// not disturb the loop.
		for (ChangeListener listener : this.getChangeListeners()) {
			removeChangeListener(listener);
		}
	}
	
}
