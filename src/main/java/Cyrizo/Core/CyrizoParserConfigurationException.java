/*
 * Wraps a failure to create an XML document in an unchecked exception with a fixed message.
 */
package Cyrizo.Core;

public class CyrizoParserConfigurationException extends CyrizoException {

	public CyrizoParserConfigurationException(Exception e) {
		super("Error creating Xml Document.", e);
	}
}
