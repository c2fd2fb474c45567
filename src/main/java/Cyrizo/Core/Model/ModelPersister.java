/*
 * Saves and restores the values of the model's parameter and initial-condition terms in an XML
 * node tree written and read through PersistableHelper. Saving writes a Data header containing
 * Parameters and InitialConditions sections, each with one Term entry per term: its name, its
 * situation-free flag and one Situation value per data situation. Loading reads the same layout
 * back, writes the values into the engine data, restores the flags and then recalculates.
 */
package Cyrizo.Core.Model;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.Engine.IData;
import Cyrizo.Core.PersistableHelper;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>Title: ModelPersister</p>
 * <p>Description: This object is the responsible for saving and restorting terms
 * of situation free type.</p>
 */

public class ModelPersister implements IPersister {
	/**
	 * Writes and reads every header and value, so the node layout is fixed by its saveHeader and
	 * loadHeader pairing.
	 */
	PersistableHelper _persistableHelper = new PersistableHelper();
	private IModel _model;
	private IData _data;
	private IModelDefinition _modelDefinition;

	public ModelPersister(IModel model) {
		_model = model;
		// The data and model definition are taken once here, so the model's calculation engine has
		// to be set before the persister is built.
		_data = _model.getCalculationEngine().getData();
		_modelDefinition = _model.getModelDefinition();
	}

	/* (non-Javadoc)
	 * @see Cyrizo.Core.IPersister#save(org.w3c.dom.Node)
	 */

	public void save(Node parentNode) {

		Node headerNode = _persistableHelper.saveHeader(parentNode, "Data");
		// The term lists come from the engine's model definition, but the situation-free flag is
		// read from the model's own definition captured in the constructor.
		IModelDefinition modelDefinition = _model.getCalculationEngine().getModelDefinition();
		saveTerms(headerNode, "Parameters", modelDefinition.getParameterTerms());
		saveTerms(headerNode, "InitialConditions", modelDefinition.getInitialConditionTerms());
	}

	/* (non-Javadoc)
	 * @see Cyrizo.Core.IPersister#load(org.w3c.dom.Node)
	 */

	public void load(Node parentNode) {

		// Load the data header
		Node headerNode = _persistableHelper.loadHeader(parentNode, "Data");

		// If there is no Data header, nothing is loaded and no recalculation runs.
		if (headerNode == null)
			return;

		// load parameter and initial condition terms
		loadTerms(headerNode, "Parameters");
		loadTerms(headerNode, "InitialConditions");

		// recalculate so the loaded values take effect
		_model.getCalculationEngine().recalculate();
	}

	private void saveTerms(Node parentNode, String type, Vector<String> terms) {
		Node typeNode = _persistableHelper.saveHeader(parentNode, type);
		for (String term : terms) {
			Node termNode = _persistableHelper.saveHeader(typeNode, "Term");

			_persistableHelper.saveString(termNode, "Name", term);
			boolean isSituationFree = _modelDefinition.isSituationFree(term);
			_persistableHelper.saveBoolean(termNode, "EqualAllCases", isSituationFree);
			// One Situation entry is written for each situation, in index order, which is the
			// order loadTerms relies on.
			for (int situation = 0; situation < _data.getSituationCount(); situation++) {
				Node situationNode = _persistableHelper.saveHeader(termNode, "Situation");
				_persistableHelper.saveDouble(situationNode, "Value", _data.get(situation, term, 0));
			}
		}
	}

	private void loadTerms(Node parentNode, String type) {
		Node typeNode = _persistableHelper.loadHeader(parentNode, type);
		if (typeNode == null)
			return;
		NodeList termsNodeList = _persistableHelper.loadChildren(typeNode);
		for (int termIndex = 0; termIndex < termsNodeList.getLength(); termIndex++) {
			Node termNode = termsNodeList.item(termIndex);
			String term = _persistableHelper.loadString(termNode, "Name");
			boolean isSituationFree = _persistableHelper.loadBoolean(termNode, "EqualAllCases");
			NodeList situationsNodeList = _persistableHelper.loadChildren(termNode);
			for (int situationIndex = 0; situationIndex < situationsNodeList.getLength();
					 situationIndex++) {
				Node situationNode = situationsNodeList.item(situationIndex);
				double value = _persistableHelper.loadDouble(situationNode, "Value");
				// The situation index comes from the entry's position and is not a stored value,
				// so the first Situation entry always sets situation 0. The same third index, 0,
				// is used as when saving.
				_data.set(situationIndex, term, 0, value);
			}
			// The flag is restored after the values are written, using the EqualAllCases entry
			// that save stored.
			_modelDefinition.setTermSituationFree(term, isSituationFree);
		}
	}
}
