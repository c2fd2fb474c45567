package Cyrizo.WinUI.Cases;

import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelDefinition;
import Cyrizo.Core.Model.IModelDefinitionListener;
import Cyrizo.WinUI.InternalFrames.IEditorInternalFrame;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbonBand;

import java.util.Vector;

import javax.swing.JPanel;

import org.jvnet.flamingo.ribbon.RibbonTask;

/**
 * Implements a ribbon for managing parameter or initial condition values in
 * multiple situations.
 * 
 * @see Cyrizo.WinUI.Cases.VariableSituationComponent
 * @see Cyrizo.WinUI.Cases.ITermTypeChooser
 *
 */
public class SituationTask 
	extends ExtendedRibbonTask 
	implements IModelDefinitionListener 
{
	 
	IExtendedJRibbonBand _valuesBand;
	JPanel _valuesBandPanel;
	VariableSituationComponent _variableSituationPanel;
	ITermTypeChooser _termTypeChooser;
	
	private IModel _model;
	private IModelDefinition _modelDefinition;
	
	/**
	 * Creates the task and its band
	 * @param task the ribbon task
	 * @param taskTitle the Band Title  
	 * @param editor the editor that will be affected
	 * @param termTypeChooser selects the terms shown in the band
	 */
	public SituationTask(RibbonTask task, String taskTitle, IEditorInternalFrame editor, ITermTypeChooser termTypeChooser) {
		super(taskTitle, task);					
        // The band holds one panel whose content is replaced on every definition change.
        _valuesBand = createAndAddBand(taskTitle);
        _valuesBandPanel = new JPanel();
        _valuesBandPanel.setOpaque(false);
        
        _valuesBand.addJComponent(_valuesBandPanel);
		
        _model = editor.getModel();
        _modelDefinition = _model.getModelDefinition();
		// The panel stays empty until the first definition change builds the grid.
		_modelDefinition.addListener(this);
		_termTypeChooser = termTypeChooser;
	}

	/**
	 * Rebuilds the grid from scratch, rereading situation count and terms, so added or removed
	 * terms and cases appear.
	 */
	public void definitionChanged() {
		ICalculationEngine calculationEngine = _model.getCalculationEngine();
		VariableSituationComponent variableSituationPanel = 
				new VariableSituationComponent(calculationEngine.getSituationCount());
		
		Vector<String> terms = _termTypeChooser.getTerms(_modelDefinition); 
		for (String termName : terms){
			variableSituationPanel.addVariable(termName, _model);
		}
		// Old contents are removed only after the new grid is complete; the old fields stop
		// listening.
		if (_variableSituationPanel != null)
			_variableSituationPanel.dispose();
		_variableSituationPanel = variableSituationPanel;
		_valuesBandPanel.removeAll();
		_valuesBandPanel.add(variableSituationPanel.getJComponentRepresentation());
		_valuesBandPanel.revalidate();
		_valuesBandPanel.repaint();
	}
	
	/**
	 * Each check box handles term type changes itself.
	 */
	public void termTypeChanged(){}
}
