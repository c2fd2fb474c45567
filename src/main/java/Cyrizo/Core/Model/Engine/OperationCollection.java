/*
 * Maps operation keys to calculation objects that evaluate expression nodes; each key is the
 * lower-cased type, a space, then the lower-cased text. getStandard fills the table with a new
 * instance per key. setCalculationEngine then points every stored calculation at one engine, which
 * the calculations use to evaluate their operands. find builds the same key from a type and text
 * and returns the match, or null when Hashtable has no entry.
 */
package Cyrizo.Core.Model.Engine;

import java.util.Hashtable;

public class OperationCollection extends Hashtable<String, ICalculation>
{

    public OperationCollection()
    {
    }

    /**
     * Each call creates a fresh table with new calculation objects, so separate tables never share
     * calculations or their engine reference.
     */
    public static OperationCollection getStandard()
    {
        OperationCollection operations = new OperationCollection();

        operations.put("binary_operator *", new Multiplication());
        // A blank operator text between operands also means multiplication, handled by a second
        // Multiplication instance.
        operations.put("binary_operator  ", new Multiplication());
        operations.put("binary_operator /", new Division());
        operations.put("binary_operator +", new Sum());
        operations.put("binary_operator -", new Subtraction());
        operations.put("binary_operator ^", new Power());
        // '!' between operands selects Index: the left operand evaluated at the iteration the
        // engine maps the right operand's value to.
        operations.put("binary_operator !", new Index());
        operations.put("unary_operator -", new Negative());
        // Unary '#' and the sqrt function use separate Sqrt instances.
        operations.put("unary_operator #", new Sqrt());
        operations.put("unary_operator %", new Delta());
        operations.put("literal pi", new Pi());
        operations.put("literal e", new E());
        operations.put("function sqrt", new Sqrt());
        operations.put("function sin", new Sin());
        operations.put("function cos", new Cos());
        operations.put("function tan", new Tan());
        operations.put("function sec", new Sec());
        operations.put("function cosec", new CoSec());
        operations.put("function cotan", new CoTan());
        operations.put("function arcsin", new ArcSin());
        operations.put("function arccos", new ArcCos());
        operations.put("function arctan", new ArcTan());
        operations.put("function ln", new Ln());
        operations.put("function log", new Log());
        operations.put("function sinh", new SinH());
        operations.put("function cosh", new CosH());
        operations.put("function tanh", new TanH());
        operations.put("function rnd", new Rnd());
        operations.put("function irnd", new IRnd());
        operations.put("function abs", new Abs());
        operations.put("function int", new Int());
        operations.put("function round", new Round());
        operations.put("function fact", new Fact());
        operations.put("function sign", new Sign());
        operations.put("function last", new Last());
        // find lower-cases the text, but these operator symbols have no letters, so they match
        // only as written.
        operations.put("boolean_operator ==", new Equals());
        operations.put("boolean_operator >", new Bigger());
        operations.put("boolean_operator <", new Smaller());
        operations.put("boolean_operator >=", new BiggerOrEqual());
        operations.put("boolean_operator <=", new SmallerOrEqual());
        operations.put("boolean_operator !=", new Different());
        // '?' maps to If, which returns its second operand or 0. The ':' and ',' keys go to Then
        // and Else.
        operations.put("boolean_operator ?", new If());
        operations.put("boolean_operator :", new Then());
        operations.put("boolean_operator ,", new Else());
        operations.put("boolean_operator &", new And());
        operations.put("boolean_operator |", new Or());
        operations.put("parentheses ()", new Parentheses());
        operations.put("literal ", new NumberCalculation());
        operations.put("equations {", new Equations());

        return operations;
    }

    /**
     * Only calculations already in the table get this engine; entries put in after this call keep
     * whatever engine they had.
     */
    public void setCalculationEngine(ICalculationEngine calculationEngine)
    {
        for (ICalculation calculation : values())
        {
            calculation.setCalculationEngine(calculationEngine);
        }
    }

    public ICalculation find(String type, String text)
    {
        // Type Function with text SIN gives the key 'function sin', which finds the Sin entry;
        // mixed case is accepted because both parts are lower-cased.
        StringBuilder operationText = new StringBuilder(type.toLowerCase());
        operationText.append(" ");
        operationText.append(text.toLowerCase());
        return get(operationText.toString());
    }
}
