/*
 * Saves an object's state under a given XML node and loads it back from one.
 */
package Cyrizo.Core;

import org.w3c.dom.Node;

public interface IPersister {

	void save(Node parentNode);
	void load(Node parentNode);
	
}
