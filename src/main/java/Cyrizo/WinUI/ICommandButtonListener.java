package Cyrizo.WinUI;

/**
 * Told after a command button has run its command.
 */
public interface ICommandButtonListener {
	/**
	 * No command is passed; the listener must know its button.
	 */
	void commandExecuted();
}
