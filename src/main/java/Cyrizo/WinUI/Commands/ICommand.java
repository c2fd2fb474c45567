package Cyrizo.WinUI.Commands;

/**
 * An action run by a ribbon button or a menu entry.
 */
public interface ICommand {
	/**
	 * This runs the action once per press or menu choice.
	 */
	void execute();
}
