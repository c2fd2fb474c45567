/*
 * Text field fixed at 50 by 19 pixels in 9-point Tahoma. It notifies registered listeners when the
 * user presses Enter or when the field loses focus. Both events go through fireChangeListener,
 * which passes the field itself to each listener in registration order.
 */
package Cyrizo.WinUI.Utils.UI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.JTextField;

public class JFiresChangeTextField extends JTextField implements IJFiresChangeTextField {

	/**
	 * Keeps insertion order, and a listener added twice is called twice per event.
	 */
	Vector<ITextFieldChangeListener> _listeners;
	
	public JFiresChangeTextField() {
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));
		this.setSize(50, 19);
		this.setMinimumSize(new Dimension(50, 19));
		this.setMaximumSize(new Dimension(50, 19));
		
		_listeners = new Vector<ITextFieldChangeListener>();
		
		// An ActionListener on a JTextField fires when Enter is pressed.
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireChangeListener();
			}
		});
		
		addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				
			}
			
			// Fires on every focus loss, even if the text did not change, so listeners must
			// tolerate repeated notifications.
			public void focusLost(FocusEvent e) {
				fireChangeListener();
			}
		});
	}
	
	protected void fireChangeListener() {
		for (ITextFieldChangeListener listener : _listeners) {
			listener.textFieldChanged(this);
		}
	}

	public void addTextFieldChangeListener(ITextFieldChangeListener listener) {
		_listeners.add(listener);
	}
	
}
