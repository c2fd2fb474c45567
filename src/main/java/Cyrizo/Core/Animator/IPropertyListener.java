/*
 * Callbacks for a property proxy's value changes and fixed-flag changes.
 */
package Cyrizo.Core.Animator;

public interface IPropertyListener {
	public void propertyChanged();
	
	public void fixedChanged();
}
