package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.LevelIndicator;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.LevelIndicator;
import Cyrizo.WinUI.Animator.Controls.ColorPickerComboBox;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.IAnimationObjectConfigurationPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.Math.ExtendedBigDecimal;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoLabel;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * The level indicator's term and case, its range, colour and whether the limits show. One panel
 * serves every indicator: init rebinds it to the selected one.
 */
public class LevelIndicatorValuesComponent implements IAnimationObjectConfigurationPanel {
	private JPanel _topPanel = new JPanel(new GridLayout(2, 4, 4, 1));
	private JCyrizoComboBox _termComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private JCyrizoNumberTextField _maximumTextField = new JCyrizoNumberTextField();
	private JCyrizoNumberTextField _minimumTextField = new JCyrizoNumberTextField();
	private ColorPickerComboBox _colorPicker = new ColorPickerComboBox();
	private JCyrizoCheckBox _limitsCheckBox = new JCyrizoCheckBox();
	private LevelIndicator _levelIndicator;
	private boolean _isUpdating;

	static ResourceBundle LevelIndicatorBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/levelIndicatorPropertiesTask");
	static ResourceBundle ParametersAndInConditionsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	public LevelIndicatorValuesComponent(IModel model) {
		_topPanel.setOpaque(false);
		for (int i = 0; i < model.getCalculationEngine().getSituationCount(); i++)
			_situationComboBox.addItem(ParametersAndInConditionsBundle.getString("Case") + (i + 1));
		_limitsCheckBox.setText(LevelIndicatorBundle.getString("Limits_Label"));

		_topPanel.add(label(LevelIndicatorBundle.getString("Term_Label")));
		_topPanel.add(_termComboBox);
		_topPanel.add(label(LevelIndicatorBundle.getString("Maximum_Label")));
		_topPanel.add(_maximumTextField);
		_topPanel.add(_colorPicker);
		_topPanel.add(_situationComboBox);
		_topPanel.add(label(LevelIndicatorBundle.getString("Minimum_Label")));
		_topPanel.add(_minimumTextField);
		_topPanel.add(_limitsCheckBox);

		_termComboBox.addActionListener(e -> {
			if (!_isUpdating)
				_levelIndicator.getProperty().setName((String) _termComboBox.getSelectedItem());
		});
		_situationComboBox.addActionListener(e -> {
			if (!_isUpdating) _levelIndicator.setSituation(_situationComboBox.getSelectedIndex());
		});
		_colorPicker.addActionListener(e -> {
			if (!_isUpdating) _levelIndicator.setFullColor(_colorPicker.getSelectedColor());
		});
		_limitsCheckBox.addActionListener(e -> {
			if (!_isUpdating) _levelIndicator.setAreLimitsVisible(_limitsCheckBox.isSelected());
		});
		_maximumTextField.addPropertyChangeListener("value", e -> {
			if (_isUpdating) return;
			try {
				_levelIndicator.setMaximum(new ExtendedBigDecimal(((Number) _maximumTextField.getValue()).doubleValue()));
			} catch (Exception ex) {
				update();
			}
		});
		_minimumTextField.addPropertyChangeListener("value", e -> {
			if (_isUpdating) return;
			try {
				_levelIndicator.setMinimum(new ExtendedBigDecimal(((Number) _minimumTextField.getValue()).doubleValue()));
			} catch (Exception ex) {
				update();
			}
		});
	}

	/**
	 * The term list is refilled from the model each time, so it follows edits to the equations.
	 */
	public void init(RibbonBandObject animationObject, IModel model) {
		_levelIndicator = (LevelIndicator) animationObject;
		_isUpdating = true;
		_termComboBox.removeAllItems();
		_termComboBox.addItem("");
		for (String term : model.getModelDefinition().getTerms())
			_termComboBox.addItem(term);
		update();
	}

	private void update() {
		_isUpdating = true;
		_termComboBox.setSelectedItem(_levelIndicator.getProperty().isValid() ? _levelIndicator.getProperty().getName() : "");
		_situationComboBox.setSelectedIndex(_levelIndicator.getSituation());
		_maximumTextField.setValue(_levelIndicator.getMaximum().doubleValue());
		_minimumTextField.setValue(_levelIndicator.getMinimum().doubleValue());
		_colorPicker.setSelectedColor(_levelIndicator.getFullColor());
		_limitsCheckBox.setSelected(_levelIndicator.getAreLimitsVisible());
		_isUpdating = false;
	}

	private JCyrizoLabel label(String text) {
		JCyrizoLabel label = new JCyrizoLabel();
		label.setText(text);
		return label;
	}

	public JPanel getTopPanel() {
		return _topPanel;
	}
}
