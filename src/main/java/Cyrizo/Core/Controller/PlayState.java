/*
 * Play mode, holding a substate: playing, paused, or end reached after the last iteration.
 */
package Cyrizo.Core.Controller;

public class PlayState implements IControllerState
{
	public enum State
	{
		PAUSED, PLAYING, END_REACHED
	}

	State _state = State.PLAYING;

	public void setState(State state)
	{
		_state = state;
	}

	public State getState()
	{
		return _state;
	}
}
