/*
 * Callbacks a model fires when its engine's definition changes or when a display or cases setting
 * is set.
 */
package Cyrizo.Core.Model;

public interface IModelListener {
	public void modelChanged();

	public void decimalPlacesChanged();

	public void exponentialThresholdChanged();

	public void useDegreesChanged();

	public void situationActiveChanged();
}
