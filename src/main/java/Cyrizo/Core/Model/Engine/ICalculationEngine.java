package Cyrizo.Core.Model.Engine;

import Cyrizo.Core.Model.IModelDefinition;

import org.w3c.dom.Node;

/**
 * Calculation engine abstraction interface.
 */
public interface ICalculationEngine
{
    /**
     * Gets the iteration data
     *
     * @return The iteration data instance used in the calculation
     */
    public IData getData();

    /**
     * Current calculation iteration.
     *
     * @return The current iteration in the engine.
     */
    public int getIteration();


    /**
     * @param pValue
     * @return The closest iteration to the given value of Independent.
     */
    public int getIteration(double pValue);


    /**
     * Sets the iteration to be calculated.
     *
     * @param pIteration Iteration index.
     */
    public void setIteration(int pIteration);

    /**
     * Step for each double value of the Independent_Name.
     *
     * @return Double value for step.
     */
    public double getStep();

    /**
     * Sets the step increment for each double value of the Independent_Name.
     *
     * @param pValue Value for step increment.
     */
    public void setStep(double pValue);

    /**
     * Current model definition reference.
     *
     * @return IModelDefinition interface.
     */
    public IModelDefinition getModelDefinition();


    /**
     * Sets the calculation engine model definition.
     *
     * @param pModelDefinition Model definition reference.
     */
    public void setModelDefinition(IModelDefinition pModelDefinition);

    /**
     * The value of the engine Independent variable.
     *
     * @return Value of the independent variable.
     */
    public double getIndependentValue();

    /**
     * Gets the term value in the given situation at the engine current iteration.
     *
     * @param pSituation Situation index.
     * @param pName      Associated term name.
     * @return Term value in the current iteration.
     */
    public double get(int pSituation, String pName);

    /**
     * Gets the term value in the given situation and iteration.
     *
     * @param pSituation Situation index.
     * @param pName      Associated term name.
     * @param pIteration Iteration index.
     * @return Term value in the given iteration.
     */
    public double get(int pSituation, String pName, int pIteration);

    /**
     * Sets the term specified in the given situation to the specified value in the
     * current engine iteration.
     *
     * @param pSituation Situation index.
     * @param pName      Associated term name.
     * @param pValue     Value to set to the term in the current iteration.
     */
    public void set(int pSituation, String pName, double pValue);

    /**
     * Calculates the model state.
     */
    public void calculate();

    /**
     * Performs a calculation operation.
     *
     * @param expression Associated expression xml node.
     * @param data       Engine data store reference.
     * @param pSituation Situation index.
     * @param pIteration Iteration index.
     * @param pInterval  RungeKutta interval.
     * @param degrees    The model works using degrees?
     * @return Calculated value for the operation.
     */
    public double calculate(Node expression, IData data, int pSituation, int pIteration, int pInterval, boolean degrees)
            ;

    /**
     * Takes no iteration argument, so the iteration it works on has to come from engine state such
     * as getIteration().
     */
    public void calculateFunctions();

    /**
     * Recalculates all terms in the previous iteration.
     */
    public void recalculate();


    /**
     * Returns the number of iterations effectively calculated.
     *
     * @return The number of iterations effectively calculated.
     */
    public int getIterationsCalculatedCount();

    /**
     * The term name associated with Independent.
     *
     * @return Term name for Independent.
     */
    public String getIndependentName();

    /**
     * Adds the specified CalculationEngineIterationChangedListener.
     *
     * @param pListener CalculationEngineIterationChangedListener.
     */
    public void addIterationChangedListener(ICalculationEngineIterationChangedListener pListener);

    /**
     * Removes the specified CalculationEngineIterationChangedListener..
     *
     * @param pListener CalculationEngineIterationChangedListener..
     */
    public void removeIterationChangedListener(ICalculationEngineIterationChangedListener pListener);

    /**
     * Adds the specified CalculationEngineModelDefinitionChangedListener.
     *
     * @param pListener CalculationEngineModelDefinitionChangedListener.
     */
    public void addModelDefinitionChangedListener(ICalculationEngineModelDefinitionChangedListener pListener);

    /**
     * Removes the specified CalculationEngineModelDefinitionChangedListener..
     *
     * @param pListener CalculationEngineModelDefinitionChangedListener..
     */
    public void removeModelDefinitionChangedListener(ICalculationEngineModelDefinitionChangedListener pListener);


    /**
     * Check if the specified term name exists.
     *
     * @param pTerm terms name.
     * @return True if it exists.
     */
    public boolean exists(String pTerm);

    /**
     * Resets object to an initial state
     */
    public void reset();

    /**
     * Sets the independent value.
     *
     * @param pValue
     */
    public void setIndependent(double pValue);

    /**
     * Upper bound for the pSituation index passed to get and set.
     */
    public int getSituationCount();
}
