/*
 * Unchecked exception, extended by the range, parser-configuration and XPath exceptions, that can
 * carry a message and a wrapped cause.
 */
package Cyrizo.Core;

public class CyrizoException extends RuntimeException {

    public CyrizoException() {
        super();
    }

    public CyrizoException(String message) {
        super(message);
    }

    public CyrizoException(String message, Exception inner) {
        super(message, inner);
    }
}
