/*
 * Check box that shows and toggles whether one term is situation-free in the model definition. It
 * registers as a definition listener when constructed, so term-type changes made elsewhere re-sync
 * its selection. A user click updates the definition, then writes situation 0's current value back
 * into the engine and asks it to recalculate.
 */
package Cyrizo.WinUI.Cases;

import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelDefinition;
import Cyrizo.Core.Model.IModelDefinitionListener;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class SituationFreeCheckBox extends JCyrizoCheckBox implements IModelDefinitionListener {

    private IModelDefinition _modelDefinition;
    private String _name;
    private ICalculationEngine _calculationEngine;
    
	static ResourceBundle ParametersAndInConditionsBundle = 
		LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	public SituationFreeCheckBox(IModel model, String name){
		super();
		_name = name;
		this.setText(ParametersAndInConditionsBundle.getString("All_Equal"));
		_modelDefinition = model.getModelDefinition();
		_modelDefinition.addListener(this);
		_calculationEngine = model.getCalculationEngine(); 
		this.setSelected(_modelDefinition.isSituationFree(_name));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JCyrizoCheckBox source = (JCyrizoCheckBox) e.getSource();
				// The definition is updated first, so the write-back and recalculation below run
				// with the new situation-free setting already in place.
				_modelDefinition.setTermSituationFree(_name, source.isSelected());
				// Write back the current value of situation 0 and recalculate
				_calculationEngine.set(0, _name, _calculationEngine.get(0, _name));
				_calculationEngine.recalculate();
			    
			}
		});
	}
	public void definitionChanged() {}
	/**
	 * Only term-type changes re-sync the box; definitionChanged is left empty.
	 */
	public void termTypeChanged(){
	    this.setSelected(_modelDefinition.isSituationFree(_name));
	}
	
}
