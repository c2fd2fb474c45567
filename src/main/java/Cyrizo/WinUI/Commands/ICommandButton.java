package Cyrizo.WinUI.Commands;

import javax.swing.JButton;

/**
 * A plain button that runs a command.
 */
public interface ICommandButton {
	/**
	 * Pressing this button runs the command.
	 */
	JButton getButton();
}
