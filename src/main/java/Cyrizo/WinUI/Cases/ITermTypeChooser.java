package Cyrizo.WinUI.Cases;

import Cyrizo.Core.Model.IModelDefinition;

import java.util.Vector;

/**
 * Public interface for objects that get relevant terms from a model. The relevant terms are implemented in
 * objects of this type in order to use the same data entry behavior in different places.
 *
 *
 */
public interface ITermTypeChooser {
    /**
     * Returns the term names to show; the band adds one row per name, in this order.
     */
    public Vector<String> getTerms(IModelDefinition modelDefinition);
}
