/*
 * Exception for an invalid term type. It carries an optional message and an optional wrapped
 * cause, both handed to CyrizoException.
 */
package Cyrizo.Core.Model.Engine;

import Cyrizo.Core.CyrizoException;

public class InvalidTermTypeException extends CyrizoException
{
    public InvalidTermTypeException()
    {
        super();
    }

    public InvalidTermTypeException(String message)
    {
        super(message);
    }

    public InvalidTermTypeException(String message, Exception inner)
    {
        super(message, inner);
    }
}
