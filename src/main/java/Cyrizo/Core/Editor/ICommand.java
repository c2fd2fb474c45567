package Cyrizo.Core.Editor;

/*!
	\brief An interface for implementations that represent Undo-able commands they are used to store
	and invert the changes on a Editor. 
 */
public interface ICommand {
	/// <summary>
	/// Executes the command.
	/// </summary>
	void execute();
	
	/// <summary>
	/// Reverts the command.
	/// </summary>
	void revert();
}
