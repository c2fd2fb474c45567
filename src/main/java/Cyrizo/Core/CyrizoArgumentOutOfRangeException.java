/*
 * Unchecked exception for arguments outside their allowed range, such as negative body sizes.
 */
package Cyrizo.Core;

public class CyrizoArgumentOutOfRangeException extends CyrizoException {

	public CyrizoArgumentOutOfRangeException(String reason) {
		super(reason);
	}
}
