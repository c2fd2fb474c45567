/*
 * Exception type in the parser package that hands an optional message and cause to
 * CyrizoException.
 */
package Cyrizo.Core.Parser;

import Cyrizo.Core.CyrizoException;

public class NoReductionFoundException extends CyrizoException {
    public NoReductionFoundException() {
        super();
    }

    public NoReductionFoundException(String message) {
        super(message);
    }

    public NoReductionFoundException(String message, Exception e) {
        super(message, e);
    }
}
