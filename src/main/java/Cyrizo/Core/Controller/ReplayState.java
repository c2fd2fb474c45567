/*
 * Replay mode, holding a substate that pause and replay switch between paused and replaying.
 */
package Cyrizo.Core.Controller;

public class ReplayState implements IControllerState
{
	public enum State
	{
		PAUSED, REPLAYING
	}

	State _state = State.REPLAYING;

	public void setState(State state)
	{
		_state = state;
	}

	public State getState()
	{
		return _state;
	}

}
