package Cyrizo.WinUI.Animator.Utils;

import java.util.Vector;

/**
 * Keeps components sorted by layer, lowest first; a component goes after those already in its
 * layer.
 */
public class LayeredContainer extends Vector<ILayeredComponent> {

	@Override
	public synchronized boolean add(ILayeredComponent component) {
		int index = size();
		// Scans back from the end, so equal layers keep their insertion order: a layer 2 added to
		// layers 1, 2, 2, 3 goes just before the 3.
		while (index > 0 && get(index - 1).getLayer() > component.getLayer())
			index--;
		insertElementAt(component, index);
		return true;
	}
}
