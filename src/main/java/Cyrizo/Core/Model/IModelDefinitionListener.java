/*
 * Callbacks fired when the definition is rebuilt and when a term's situation-free flag changes.
 */
package Cyrizo.Core.Model;

public interface IModelDefinitionListener {
	public void definitionChanged();

	public void termTypeChanged();
}
