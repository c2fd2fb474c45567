package Cyrizo.Core;

/**
 * Implemented by objects that must release resources when no longer needed.
 */
public interface IDisposable {

	/**
	 *  Initiates destruction of the object.
	 */
	public void dispose();
	
}
