package Cyrizo.Core;

/**
 * A persistable object that can be reset and that reports whether unsaved changes exist.
 */
public interface IStatefull extends IPersistable {

	/**
	 * Reseta um componente para seu valor padrão
	 */
	void clear();
	
	/**
	 * Verifica se o objeto sofreu alguma modificação necessitando de um save a ser realizado
	 * O metódo setChanged liga o boolean que quando
	 * chamado permite que o salvamento do cyrizo seja realizado
	 */
	boolean getChanged();
	/**
	 * Setting true marks the object as needing a save; PersistanceData asks all objects.
	 */
	void setChanged(boolean changed);
	
}
