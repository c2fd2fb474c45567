package Cyrizo.Core.Model.Engine;

import org.w3c.dom.Document;

/**
 * Data store abstraction interface.
 */
public interface IData
{
    /**
     * Number of situations contained in the data store.
     *
     * @return Number of situations in the data store.
     */
    public int getSituationCount();

    /**
     * Names of the terms contained in the data store.
     *
     * @return Names of the terms in the data store.
     */
    public String[] getTerms();

    /**
     * Copies the value of one index to another in the specified situation and term.
     *
     * @param pSituation    Associated situation index.
     * @param pName         Associated term name.
     * @param pFromIteration Iteration value copy from.
     * @param pToIteration   Iteration value copy to.
     * @param pDelta         Amount added to the copied value.
     */
    public void copy(int pSituation, String pName, int pFromIteration, int pToIteration, double pDelta);

    /**
     * Copies all values of one iteration to another in the specified situation.
     *
     * @param pSituation Associated situation index.
     * @param pFrom      Iteration values copy from.
     * @param pTo        Iteration values copy to.
     */
    public void copy(int pSituation, int pFrom, int pTo);

    /**
     * Gets the value of the given term index in the given situation and interval.
     *
     * @param pSituation Situation index.
     * @param pName      Term name.
     * @param pInterval  Interval index.
     * @return Value of the given term index in the given situation and interval.
     */
    public double getInterval(int pSituation, String pName, int pInterval);

    /**
     * Gets the value of the given term index in the given situation
     *
     * @param pSituation Situation index.
     * @param pName      Term name.
     * @param pIteration Iteration index.
     * @return Value of the given term index in the given situation and iteration.
     */
    public double get(int pSituation, String pName, int pIteration);

    /**
     * Xml document for the given data store.
     *
     * @return Data Xml document.
     */
    public Document getXml();

    /**
     * Sets the value of the specified term index in the given interval.
     *
     * @param pName      Terms name.
     * @param pInterval  Interval index.
     * @param pValue     Value of the given term index in the given interval.
     */
    public void setInterval(String pName, int pInterval, double pValue);

    /**
     * Sets the value of the specified term index in the given situation.
     *
     * @param pSituation Situation index.
     * @param pName      Terms name.
     * @param pIteration Iteration index.
     * @param pValue     Value of the given term index in the given situation.
     */
    public void set(int pSituation, String pName, int pIteration, double pValue);

    /**
     * Number of iterations held by the data store.
     *
     * @return Number of iterations held by the data store.
     */
    public int getIterationCount();

    /**
     * Checks if the term specified actually exists.
     *
     * @param pTerm Term name.
     * @return True if the term specified exists.
     */
    public boolean exists(String pTerm);

    /**
     * Resets object to an initial state
     */
    public void reset();

    /**
     * Returns a string containing a graphic representation of the data structure
     *
     * @return string with the graphic representation
     */
    public String toString(int pIteration);

    /**
     * Initializes the data structure for holding values of the terms specified
     *
     * @param pTerms Terms to use when creating the data structure
     */
    public void initialize(String[] pTerms);
}
