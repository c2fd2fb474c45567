/*
 * Wraps an XPath evaluation failure in an unchecked exception with a fixed message.
 */
package Cyrizo.Core;

public class CyrizoXPathExpressionException extends CyrizoException {

	public CyrizoXPathExpressionException(Exception e) {
		super("Error in XPath interpreter.", e);
	}
}
