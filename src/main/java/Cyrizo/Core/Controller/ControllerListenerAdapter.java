/*
 * Empty implementations of the controller listener callbacks, so a listener can extend this and
 * override only what it needs. controllerIterationChanged is not declared by IControllerListener,
 * and Controller never fires it.
 */
package Cyrizo.Core.Controller;

public class ControllerListenerAdapter implements IControllerListener
{
	public void controllerIterationChanged()
	{
	}

	public void controllerReset()
	{
	}

	public void controllerEndReached()
	{
	}

	public void controllerMinIndependentValueChanged()
	{
	}

	public void controllerMaxIndependentValueChanged()
	{
	}

	public void controllerStepChanged()
	{
	}

	public void controllerPlayed()
	{
	}

	public void controllerOneStepPlayed()
	{
	}

	public void controllerPaused()
	{
	}

	public void controllerReplayed()
	{
	}

	public void controllerHalted()
	{
	}
}
