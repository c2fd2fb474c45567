/*
 * Steps a calculation engine through iterations of an independent variable between a minimum and a
 * maximum, in three modes: reset, play and replay. Play computes one new iteration per
 * doOneOperation until the count derived from the range and step is reached. Replay walks the
 * iterations already computed and wraps to the start. reset rewinds the engine to the minimum and
 * recalculates; it also runs when the model definition changes or the minimum moves. Each
 * transition is announced to the listeners.
 */
package Cyrizo.Core.Controller;

import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.IModelDefinition;
import Cyrizo.Core.Model.IModelDefinitionListener;

import java.util.Vector;

public class Controller implements IController, IModelDefinitionListener
{
    ICalculationEngine _calculationEngine;

    Vector<IControllerListener> _listeners = new Vector<IControllerListener>();

    double _minIndependentValue = 0;

    /**
     * The min, max and step setters keep this equal to round((max - min) / step); setMaxIteration
     * overrides it directly.
     */
    double _maxIndependentValue;

    int _maxIteration;

    IControllerState _currentState;

    /**
     * The mode objects are static, so their substates are shared by every Controller instance.
     */
    public static final IControllerState PLAY_STATE = new PlayState();

    public static final IControllerState RESET_STATE = new ResetState();

    public static final IControllerState REPLAY_STATE = new ReplayState();

    private IModelDefinition _modelDefinition;

    public Controller(ICalculationEngine calculationEngine)
    {
        // Starts in reset mode without resetting the engine.
        setCurrentState(RESET_STATE);
        _calculationEngine = calculationEngine;
        _modelDefinition = _calculationEngine.getModelDefinition();
        // Subscribing here makes every definition change call reset through definitionChanged.
        _modelDefinition.addListener(this);
        _listeners = new Vector<IControllerListener>();
    }

    /**
     * The engine is rewound, set to the minimum and recalculated before listeners hear reset and
     * then halted.
     */
    public void reset()
    {
        setCurrentState(RESET_STATE);
        _calculationEngine.reset();
        _calculationEngine.setIndependent(getMinIndependentValue());
        _calculationEngine.recalculate();
        fireControllerReset();
        fireControllerHalted();
    }

    /**
     * The substate becomes PLAYING on every call, so play also resumes after a pause or the end;
     * controllerPlayed fires only when entering play mode from another mode.
     */
    public void play()
    {
        ((PlayState) PLAY_STATE).setState(PlayState.State.PLAYING);

        if (!getCurrentState().equals(PLAY_STATE))
        {
            setCurrentState(PLAY_STATE);
            fireControllerPlayed();
        }
    }

    /**
     * Only the substate changes, and doOneOperation checks the mode, not the substate. Paused and
     * halted fire even in reset mode.
     */
    public void pause()
    {
        if (_currentState == PLAY_STATE)
            ((PlayState) _currentState).setState(PlayState.State.PAUSED);

        if (_currentState == REPLAY_STATE)
            ((ReplayState) _currentState).setState(ReplayState.State.PAUSED);

        fireControllerPaused();
        fireControllerHalted();
    }

    /**
     * Fires controllerReplayed on every call, even when already replaying.
     */
    public void replay()
    {
        setCurrentState(REPLAY_STATE);
        ((ReplayState) REPLAY_STATE).setState(ReplayState.State.REPLAYING);
        fireControllerReplayed();
    }

    private void fireControllerHalted()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerHalted();
        }
    }

    private void fireControllerReplayed()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerReplayed();
        }
    }

    private void fireControllerPlayed()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerPlayed();
        }
    }

    private void fireControllerPaused()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerPaused();
        }
    }

    void fireControllerReset()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerReset();
        }
    }

    void fireControllerEndReached()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerEndReached();
        }
    }

    void fireControllerMaxIndependentValueChanged()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerMaxIndependentValueChanged();
        }
    }

    void fireControllerMinIndependentValueChanged()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerMinIndependentValueChanged();
        }
    }

    void fireControllerStepChanged()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerStepChanged();
        }
    }

    public void addListener(IControllerListener listener)
    {
        _listeners.add(listener);
    }

    public void removeListener(IControllerListener listener)
    {
        _listeners.remove(listener);
    }

    public ICalculationEngine getCalculationEngine()
    {
        return _calculationEngine;
    }

    public int getIteration()
    {
        return _calculationEngine.getIteration();
    }

    public int getIteration(double independentValue)
    {
        // With min 0 and step 0.1, a value of 0.26 gives round(2.6) = 3.
        return (int) Math.round((independentValue - _minIndependentValue) / _calculationEngine.getStep());
    }

    /**
     * Skips the engine call when the iteration is unchanged; there is no range check here.
     */
    public void setIteration(int iteration)
    {
        if (_calculationEngine.getIteration() == iteration)
            return;

        _calculationEngine.setIteration(iteration);
    }

    public void setMaxIteration(int maxIteration)
    {
        this._maxIteration = maxIteration;
    }

    public int getMaxIteration()
    {
        return this._maxIteration;
    }

    public double getMinIndependentValue()
    {
        return _minIndependentValue;
    }

    public double getIndependentValue()
    {
        return _calculationEngine.getIndependentValue();
    }

    /**
     * maxIteration is recomputed, and play is paused if the range gained iterations. For example,
     * with min 0 and step 0.5, raising max from 10 to 12 takes it from 20 to 24.
     */
    public void setMaxIndependentValue(double max)
    {
        this._maxIndependentValue = max;
        var previousMaxIteration = _maxIteration;

        updateMaxIteration();

        fireControllerMaxIndependentValueChanged();

        if (previousMaxIteration < _maxIteration && _currentState == PLAY_STATE)
        {
            pause();
        }
    }

    private void updateMaxIteration()
    {
        // Min 0, max 10 and step 0.5 give 20, so indices 0 to 20.
        _maxIteration = (int) Math.round((_maxIndependentValue - _minIndependentValue) / _calculationEngine.getStep());
    }

    public void setMinIndependentValue(double minimum)
    {
        _minIndependentValue = minimum;
        updateMaxIteration();
        fireControllerMinIndependentValueChanged();
        // Reset follows so the engine restarts from the new minimum.
        reset();
    }

    public double getMaxIndependentValue()
    {
        return _maxIndependentValue;
    }

    public String getIndependentName()
    {
        return _calculationEngine.getIndependentName();
    }

    /**
     * Must run in play mode, since the end check casts the current state to PlayState. It moves to
     * the last computed iteration and computes one more while the last index is below
     * maxIteration. Once the last index reaches maxIteration, it marks the end; with maxIteration
     * 20, a count of 21 ends play.
     */
    public void playNextStep()
    {
        gotoEnd();
        if (_calculationEngine.getIterationsCalculatedCount() - 1 < _maxIteration)
        {
            _calculationEngine.calculate();
            fireControllerOneStepPlayed();
        }

        if (_calculationEngine.getIterationsCalculatedCount() - 1 >= _maxIteration)
        {
            ((PlayState) _currentState).setState(PlayState.State.END_REACHED);
            fireControllerEndReached();
            fireControllerHalted();
        }
    }

    private void fireControllerOneStepPlayed()
    {
        for (IControllerListener listener : _listeners)
        {
            listener.controllerOneStepPlayed();
        }
    }

    /**
     * Wraps to iteration 0 after the last computed one, so replay loops.
     */
    public void replayNextStep()
    {
        if (_calculationEngine.getIteration() < _calculationEngine.getIterationsCalculatedCount() - 1)
            stepForward();
        else
            gotoStart();
    }

    public boolean isReset()
    {
        return _currentState == RESET_STATE;
    }

    public void stepBack()
    {
        setIteration(_calculationEngine.getIteration() - 1);
    }

    public void stepForward()
    {
        setIteration(_calculationEngine.getIteration() + 1);
    }

    public void gotoStart()
    {
        setIteration(0);
    }

    public void gotoEnd()
    {
        setIteration(_calculationEngine.getIterationsCalculatedCount() - 1);
    }

    /**
     * maxIteration is computed from the new step before the engine gets it, because
     * updateMaxIteration reads the engine's old step; the engine is not reset.
     */
    public void setStep(double step)
    {
        _maxIteration = (int) Math.round((getMaxIndependentValue() - _minIndependentValue) / step);
        _calculationEngine.setStep(step);
        fireControllerStepChanged();
    }

    public double getStep()
    {
        return _calculationEngine.getStep();
    }

    /**
     * Does nothing in reset mode; playNextStep never changes the mode, so at most one branch runs
     * per call.
     */
    public void doOneOperation()
    {
        if (_currentState == PLAY_STATE)
        {
            playNextStep();
        }

        if (_currentState == REPLAY_STATE)
        {
            replayNextStep();
        }
    }

    private void setCurrentState(IControllerState state)
    {
        _currentState = state;
    }

    public IControllerState getCurrentState()
    {
        return _currentState;
    }

    public void setIndependentName(String name)
    {
        _modelDefinition.setIndependentName(name);
    }

    public void definitionChanged()
    {
        reset();
    }

    public void termTypeChanged()
    {
    }
}
