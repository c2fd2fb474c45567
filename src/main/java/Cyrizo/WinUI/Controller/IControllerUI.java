/*
 * Lets callers get a controller view as a Swing panel to place in a layout.
 */
package Cyrizo.WinUI.Controller;

import javax.swing.JPanel;

public interface IControllerUI {
	JPanel getJPanel();	
}
