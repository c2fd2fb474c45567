package Cyrizo.WinUI.Commands;

/**
 * Told after a command has run.
 */
public interface ICommandExecutionListener {
	/**
	 * The command is passed so one listener can serve several commands.
	 */
	void commandExecuted(ICommand executedCommand);
}
