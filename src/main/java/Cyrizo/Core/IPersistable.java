package Cyrizo.Core;

/**
 * Marks objects whose state is written to and read from XML through a persister.
 */
public interface IPersistable {

	/**
	 * Retorna o objeto responsável pela persistencia dos dados
	 */
	IPersister getPersister();
	
        
}
