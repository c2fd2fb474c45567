package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Variables;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Variable;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.IAnimationObjectConfigurationPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoLabel;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The term a variable shows and its case. One panel serves every variable: init rebinds it.
 */
public class VariablesValuesPanel implements IAnimationObjectConfigurationPanel {
	private JPanel _topPanel = new JPanel(new GridLayout(2, 2, 4, 1));
	private JCyrizoComboBox _termComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private Variable _variable;
	private boolean _isUpdating;

	static ResourceBundle VariableBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/variablePropertiesTask");
	static ResourceBundle ParametersAndInConditionsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	public VariablesValuesPanel() {
		_topPanel.setOpaque(false);
		JCyrizoLabel termLabel = new JCyrizoLabel();
		termLabel.setText(VariableBundle.getString("Term_Label"));
		_topPanel.add(termLabel);
		_topPanel.add(_termComboBox);
		_topPanel.add(new JLabel());
		_topPanel.add(_situationComboBox);

		_termComboBox.addActionListener(e -> {
			if (!_isUpdating) _variable.getProperty().setName((String) _termComboBox.getSelectedItem());
		});
		_situationComboBox.addActionListener(e -> {
			if (!_isUpdating) _variable.setSituation(_situationComboBox.getSelectedIndex());
		});
	}

	/**
	 * The term and case lists are refilled from the model each time, so they follow its edits.
	 */
	public void init(RibbonBandObject animationObject, IModel model) {
		_variable = (Variable) animationObject;
		_isUpdating = true;
		_termComboBox.removeAllItems();
		_termComboBox.addItem("");
		for (String term : model.getModelDefinition().getTerms())
			_termComboBox.addItem(term);
		_termComboBox.setSelectedItem(_variable.getProperty().isTerm() ? _variable.getProperty().getName() : "");
		_situationComboBox.removeAllItems();
		for (int i = 0; i < model.getCalculationEngine().getSituationCount(); i++)
			_situationComboBox.addItem(ParametersAndInConditionsBundle.getString("Case") + (i + 1));
		_situationComboBox.setSelectedIndex(_variable.getSituation());
		_isUpdating = false;
	}

	public JPanel getTopPanel() {
		return _topPanel;
	}
}
