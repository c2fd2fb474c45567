/*
 * Exception for an invalid term name. It carries an optional message and an optional wrapped
 * cause, both handed to CyrizoException.
 */
package Cyrizo.Core.Model.Engine;

import Cyrizo.Core.CyrizoException;

public class InvalidTermNameException extends CyrizoException
{
    public InvalidTermNameException()
    {
        super();
    }

    public InvalidTermNameException(String message)
    {
        super(message);
    }

    public InvalidTermNameException(String message, Exception inner)
    {
        super(message, inner);
    }
}
