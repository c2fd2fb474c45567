/*
 * Wraps one property that is either a plain stored number or a named term of the calculation
 * engine, read at a situation index, and tells its listeners when it changes. Reads and writes of
 * a term go to the engine, while a number lives in this object. Engine iteration events are passed
 * on to listeners unless the proxy is pinned to another iteration. A model change turns a term
 * whose name the engine no longer knows back into the invalid name. Calling dispose detaches the
 * engine and model listeners that construction registers.
 */
package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.Engine.ICalculationEngineIterationChangedListener;
import Cyrizo.Core.Model.Engine.Value;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelListener;

import java.util.Vector;

public class PropertyProxy implements IPropertyProxy, ICalculationEngineIterationChangedListener, IModelListener
{
    private transient ICalculationEngine _calculationEngine;

    /**
     * Situation index passed with the name on every engine get and set.
     */
    private int _situation;

    /**
     * Pinned iteration; it only matters once setIteration has set _isIterationSet, and nothing in
     * this class clears that flag.
     */
    private int _iteration = 0;

    private String _name;

    /**
     * Read by getValue only in number mode; setValue also records it for terms, but term reads
     * come from the engine.
     */
    private double _value = 0;

    private boolean _isNumber;

    private boolean _isIterationSet = false;

    private transient Vector<IPropertyListener> _listeners = new Vector<IPropertyListener>();

    /**
     * When true, setValue(double) drops writes; setValue(value, true) bypasses it.
     */
    private boolean _isFixed = false;

    private IModel _model;

    /**
     * Sentinel name that isValid rejects, so a proxy holding it is valid only as a number.
     */
    public static final String INVALID_PROPERTY = "";

    /**
     * Registers with the model and its engine, then starts as an invalid term.
     */
    public PropertyProxy(IModel model)
    {
        _model = model;
        _model.addListener(this);
        setCalculationEngine(model.getCalculationEngine());
        invalidate();
    }

    /**
     * No model is attached here, so modelChanged never arrives and dispose skips the model.
     */
    public PropertyProxy(String name, ICalculationEngine calculationEngine)
    {
        setName(name);
        setCalculationEngine(calculationEngine);
    }

    public void setIsNumber(boolean isNumber)
    {
        _isNumber = isNumber;
        onChanged();
    }

    public boolean isNumber()
    {
        return _isNumber;
    }

    /**
     * A term is anything valid that is not a number, that is, a name the engine knows.
     */
    public boolean isTerm()
    {
        return !_isNumber && isValid();
    }

    public void setIsFixed(boolean isFixed)
    {
        _isFixed = isFixed;
        onFixedChanged();
    }

    private void onFixedChanged()
    {
        for (IPropertyListener listener : _listeners)
        {
            listener.fixedChanged();
        }
    }

    public boolean isFixed()
    {
        return _isFixed;
    }

    public int getSituation()
    {
        return _situation;
    }

    public void setSituation(int situation)
    {
        _situation = situation;
        onChanged();
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Naming a property always switches it back to term mode, even if it was a number.
     */
    public void setName(String name)
    {
        _name = name;
        _isNumber = false;
        onChanged();
    }

    /**
     * Writes are dropped when fixed, or when pinned to an iteration other than the engine's
     * current one. An invalid proxy becomes a number first, so the value is kept locally and not
     * sent to the engine under an unknown name.
     */
    public void setValue(double value)
    {
        if (_isFixed)
            return;

        if (_isIterationSet && _iteration != _calculationEngine.getIteration())
            return;

        if (!isValid())
        {
            _isNumber = true;
        }

        if (_isNumber)
        {
            _value = value;
        }
        else
        {
            _value = value;
            _calculationEngine.set(_situation, getName(), value);
        }

        onChanged();
    }

    /**
     * Clears the fixed flag only for this write, then restores it even if the write was dropped. A
     * successful write fires propertyChanged twice.
     */
    public void setValue(double value, boolean ignoreFixed)
    {
        boolean previousIsFixedValue = _isFixed;

        if (ignoreFixed)
        {
            _isFixed = false;
        }

        setValue(value);

        _isFixed = previousIsFixedValue;
        onChanged();
    }

    public void addListener(IPropertyListener listener)
    {
        _listeners.add(listener);
    }

    public void removeListener(IPropertyListener listener)
    {
        _listeners.remove(listener);
    }

    protected void onChanged()
    {
        for (IPropertyListener listener : _listeners)
        {
            listener.propertyChanged();
        }
    }

    /**
     * Numbers return the stored value; terms read the engine's current value at this situation.
     */
    public double getValue()
    {
        if (_isNumber) { return _value; }

        return _calculationEngine.get(_situation, getName());
    }

    /**
     * Like getValue but reads the given iteration; numbers ignore it.
     */
    public double getValue(int iteration)
    {
        if (_isNumber) { return _value; }

        return _calculationEngine.get(_situation, getName(), iteration);
    }

    /**
     * Numbers are always valid; a term needs a non-empty name that the engine reports as existing.
     */
    public boolean isValid()
    {
        return _isNumber || (!_name.equals("") && _calculationEngine.exists(getName()));
    }

    public void invalidate()
    {
        setName(INVALID_PROPERTY);
    }

    public ICalculationEngine getCalculationEngine()
    {
        return _calculationEngine;
    }

    public void setCalculationEngine(ICalculationEngine calculationEngine)
    {
        _calculationEngine = calculationEngine;
        _calculationEngine.addIterationChangedListener(this);
    }

    public void dispose()
    {
        _calculationEngine.removeIterationChangedListener(this);
        if (_model != null)
            _model.removeListener(this);
    }

    /**
     * Listeners hear only when the proxy follows the current iteration or is pinned to the one
     * just reached.
     */
    public void calculationEngineIterationChanged()
    {
        if (!_isIterationSet || _iteration == _calculationEngine.getIteration())
            onChanged();
    }

    public void calculationStopped()
    {

    }

    @Override
    public String toString()
    {
        // Numbers print just the formatted value; terms print name[situation] = value, using the
        // model's decimal places and exponential threshold.
        return (_isNumber ? "" : getName() + "[" + _situation + "] = ")
                + Value.format(getValue(), _model.getDecimalPlaces(), _model.getExponentialThreshold());
    }

    public int getIteration()
    {
        return _iteration;
    }

    /**
     * Pins the proxy without notifying listeners; from then on setValue only writes while the
     * engine is at this iteration.
     */
    public void setIteration(int iteration)
    {
        this._iteration = iteration;
        _isIterationSet = true;
    }

    public boolean getIsIterationSet()
    {
        return _isIterationSet;
    }

    /**
     * A number is copied as a value, even into a fixed proxy, and leaves the engine term this
     * proxy named untouched; a term copies name, situation and fixed flag, plus the
     * iteration only if this proxy already has one pinned.
     */
    public void copy(IPropertyProxy property)
    {
        if (property.isNumber())
        {
            setIsNumber(true);
            setValue(property.getValue(), true);
        }
        else
        {
            setName(property.getName());
            setSituation(property.getSituation());
            setIsFixed(property.isFixed());

            if (getIsIterationSet())
                setIteration(property.getIteration());
        }
    }

    public boolean isNaNOrInfinite(int iteration)
    {
        double value = getValue(iteration);
        return Double.isInfinite(value) || Double.isNaN(value);
    }

    /**
     * A term whose name the engine no longer knows is reset to the invalid name, which notifies
     * listeners; numbers are left alone.
     */
    public void modelChanged()
    {
        if (!this.isValid())
        {
            if (!_isNumber)
            {
                invalidate();
            }
        }
    }

    /**
     * No action is needed here, since toString reads the model's current format settings on each
     * call.
     */
    public void decimalPlacesChanged()
    {
    }

    public void exponentialThresholdChanged()
    {
    }

    public void useDegreesChanged()
    {
    }

    public void situationActiveChanged()
    {
    }
}
