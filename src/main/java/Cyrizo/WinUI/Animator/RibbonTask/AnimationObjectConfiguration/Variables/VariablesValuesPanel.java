/*
 * Binds one variable to a term list and a case list. Both lists are refilled from the model on
 * every init, with _isUpdating set so the refill and the selection are not written back. After
 * that, each user choice goes straight to the variable.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Variables;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Variable;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesComponent;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import java.util.ResourceBundle;

import javax.swing.JLabel;

/**
 * The term a variable shows and its case.
 */
public class VariablesValuesPanel extends ValuesComponent {
	private JCyrizoComboBox _termComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private Variable _variable;

	static ResourceBundle VariableBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/variablePropertiesTask");

	public VariablesValuesPanel() {
		// The label's column has an empty bottom row, so the term and case lists stack in the next
		// column.
		addColumn(label(VariableBundle.getString("Term_Label")), new JLabel());
		addColumn(_termComboBox, _situationComboBox);

		_termComboBox.addActionListener(e -> {
			// Choosing the empty first item passes an empty name to the property.
			if (!_isUpdating) _variable.getProperty().setName((String) _termComboBox.getSelectedItem());
		});
		_situationComboBox.addActionListener(e -> {
			if (!_isUpdating) _variable.setSituation(_situationComboBox.getSelectedIndex());
		});
	}

	public void init(RibbonBandObject animationObject, IModel model) {
		_variable = (Variable) animationObject;
		_isUpdating = true;
		fillTerms(_termComboBox, _variable.getProperty(), model);
		fillSituations(_situationComboBox, model);
		_situationComboBox.setSelectedIndex(_variable.getSituation());
		_isUpdating = false;
	}
}
