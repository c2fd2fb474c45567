package Cyrizo.Core.Model;

import Cyrizo.Core.Model.Engine.InvalidTermTypeException;

/**
 * Kinds of model terms. The interpreter writes them in lower case, the model definition by name.
 */
public enum TermTypes
{
    Variable, Function, Differenciation, Last, Independent, Constant;

    public static TermTypes getTermType(String type)
    {
        for (TermTypes termType : values())
        {
            // Case is ignored, so "variable" matches Variable.
            if (termType.name().equalsIgnoreCase(type)) return termType;
        }
        // An unknown type, or null, throws rather than giving null.
        throw new InvalidTermTypeException("Invalid term type: " + type);
    }
}
