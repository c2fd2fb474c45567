/*
 * Callbacks that Controller fires on mode and range changes; halted follows reset, pause and
 * reaching the end.
 */
package Cyrizo.Core.Controller;

public interface IControllerListener
{
	void controllerReset();

	void controllerEndReached();

	void controllerMinIndependentValueChanged();

	void controllerMaxIndependentValueChanged();

	void controllerStepChanged();

	void controllerPlayed();

	void controllerOneStepPlayed();

	void controllerPaused();

	void controllerReplayed();

	void controllerHalted();
}
