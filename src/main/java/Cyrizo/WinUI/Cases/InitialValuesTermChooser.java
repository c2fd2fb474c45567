/*
 * Supplies the model definition's initial-condition terms, so SituationTask builds one row of case
 * fields per initial-condition term.
 */
package Cyrizo.WinUI.Cases;

import Cyrizo.Core.Model.IModelDefinition;

import java.util.Vector;

public class InitialValuesTermChooser implements ITermTypeChooser {

	/* (non-Javadoc)
	 * @see Cyrizo.WinUI.Cases.ITermTypeChooser#getTerms(Cyrizo.Core.Model.IModelDefinition)
	 */
	public Vector<String> getTerms(IModelDefinition modelDefinition) {
		return modelDefinition.getInitialConditionTerms();
	}

}
