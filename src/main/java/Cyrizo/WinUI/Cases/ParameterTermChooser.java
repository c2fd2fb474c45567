package Cyrizo.WinUI.Cases;

import Cyrizo.Core.Model.IModelDefinition;

import java.util.Vector;

/**
 * <class>ParameterTermChooser</class> implements the <interface>ITermTypeChooser</interface> interface
 * for getting parameter terms from an IModelDefinition
 *
 *
 */
public class ParameterTermChooser implements ITermTypeChooser {

	/* (non-Javadoc)
	 * @see Cyrizo.WinUI.Cases.ITermTypeChooser#getTerms(Cyrizo.Core.Model.IModelDefinition)
	 */
	public Vector<String> getTerms(IModelDefinition modelDefinition) {
		// Supplies the parameter terms; the band builds one row per name, in vector order.
		return modelDefinition.getParameterTerms();
	}

}
