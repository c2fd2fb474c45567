package Cyrizo.Core.Model.Engine;

/**
 * Class for grouping operation types with associated execution classes.
 *
 */
public class Operation
{
    /**
     * Public mutable fields; the constructor takes type before text, the reverse of the field
     * order.
     */
    public String text;
    public String type;
    public ICalculation calculation;

    /**
     * Constructor.
     * @param pType Operation type.
     * @param pText Associated text.
     * @param pCalculation Associated calculation class interface.
     */
    public Operation(String pType, String pText, ICalculation pCalculation)
    {
        text = pText;
        type = pType;
        calculation = pCalculation;
    }
}
