/*
 * Writes the grid's color and spacing under a "Grid" node and reads them back into an
 * IAnimationGrid, going through the grid's setters so that a load also repaints.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.PersistableHelper;

import org.w3c.dom.Node;

public class AnimationGridPersister implements IPersister {
    PersistableHelper _persistableHelper;
    private IAnimationGrid _animationGrid;

    public AnimationGridPersister(IAnimationGrid animationGrid) {
        _persistableHelper = new PersistableHelper();
        _animationGrid = animationGrid;
    }

    public void save(Node parent) {
        Node node = _persistableHelper.saveHeader(parent, "Grid");

        _persistableHelper.saveColor(node, "Color", _animationGrid.getColor());
        _persistableHelper.saveInteger(node, "Spacing", _animationGrid.getSpacing());
    }

    public void load(Node parent) {

        // With no "Grid" node the grid keeps its current color and spacing.
        Node node = _persistableHelper.loadHeader(parent, "Grid");
        if (node == null) {
            return;
        }

        _animationGrid.setColor(_persistableHelper.loadColor(node, "Color"));
        int spacing = _persistableHelper.loadInteger(node, "Spacing", 1);
        // A missing spacing defaults to 1, and zero or negative values become 1, so a saved 0
        // loads as 1 and the paint loops keep advancing.
        _animationGrid.setSpacing(spacing > 0 ? spacing : 1);
        
    }
}
