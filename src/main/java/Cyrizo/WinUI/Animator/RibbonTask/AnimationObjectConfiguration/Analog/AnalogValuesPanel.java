package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Analog;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Analog;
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
 * The analog's term and case, its range, shape, pointer colour and whether the limits show. One
 * panel serves every analog: init rebinds it to the selected one.
 */
public class AnalogValuesPanel implements IAnimationObjectConfigurationPanel {
	private JPanel _topPanel = new JPanel(new GridLayout(2, 5, 4, 1));
	private JCyrizoComboBox _termComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _analogTypeComboBox = new JCyrizoComboBox();
	private JCyrizoNumberTextField _maximumTextField = new JCyrizoNumberTextField();
	private JCyrizoNumberTextField _minimumTextField = new JCyrizoNumberTextField();
	private ColorPickerComboBox _colorPicker = new ColorPickerComboBox();
	private JCyrizoCheckBox _limitsCheckBox = new JCyrizoCheckBox();
	private Analog _analog;
	private boolean _isUpdating;

	static ResourceBundle AnalogBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/analogPropertiesTask");
	static ResourceBundle ParametersAndInConditionsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	public AnalogValuesPanel(IModel model) {
		_topPanel.setOpaque(false);
		for (int i = 0; i < model.getCalculationEngine().getSituationCount(); i++)
			_situationComboBox.addItem(ParametersAndInConditionsBundle.getString("Case") + (i + 1));
		// Items follow the order of Analog.AnalogType.
		for (String key : new String[] {"Clock", "Gauge", "Protactor"})
			_analogTypeComboBox.addItem(AnalogBundle.getString(key));
		_limitsCheckBox.setText(AnalogBundle.getString("Limits_Label"));

		_topPanel.add(label("Term_Label"));
		_topPanel.add(_termComboBox);
		_topPanel.add(label("Maximum_Label"));
		_topPanel.add(_maximumTextField);
		_topPanel.add(_analogTypeComboBox);
		_topPanel.add(_colorPicker);
		_topPanel.add(_situationComboBox);
		_topPanel.add(label("Minimum_Label"));
		_topPanel.add(_minimumTextField);
		_topPanel.add(_limitsCheckBox);

		_termComboBox.addActionListener(e -> {
			if (!_isUpdating) _analog.getProperty().setName((String) _termComboBox.getSelectedItem());
		});
		_situationComboBox.addActionListener(e -> {
			if (!_isUpdating) _analog.setSituation(_situationComboBox.getSelectedIndex());
		});
		_analogTypeComboBox.addActionListener(e -> {
			if (!_isUpdating) _analog.setAnalogType(Analog.AnalogType.values()[_analogTypeComboBox.getSelectedIndex()]);
		});
		_colorPicker.addActionListener(e -> {
			if (!_isUpdating) _analog.setPointerColor(_colorPicker.getSelectedColor());
		});
		_limitsCheckBox.addActionListener(e -> {
			if (!_isUpdating) _analog.setAreLimitsVisible(_limitsCheckBox.isSelected());
		});
		_maximumTextField.addPropertyChangeListener("value", e -> {
			if (_isUpdating) return;
			try {
				_analog.setMaximum(new ExtendedBigDecimal(((Number) _maximumTextField.getValue()).doubleValue()));
			} catch (Exception ex) {
				update();
			}
		});
		_minimumTextField.addPropertyChangeListener("value", e -> {
			if (_isUpdating) return;
			try {
				_analog.setMinimum(new ExtendedBigDecimal(((Number) _minimumTextField.getValue()).doubleValue()));
			} catch (Exception ex) {
				update();
			}
		});
	}

	/**
	 * The term list is refilled from the model each time, so it follows edits to the equations.
	 */
	public void init(RibbonBandObject animationObject, IModel model) {
		_analog = (Analog) animationObject;
		_isUpdating = true;
		_termComboBox.removeAllItems();
		_termComboBox.addItem("");
		for (String term : model.getModelDefinition().getTerms())
			_termComboBox.addItem(term);
		update();
	}

	private void update() {
		_isUpdating = true;
		_termComboBox.setSelectedItem(_analog.getProperty().isTerm() ? _analog.getProperty().getName() : "");
		_situationComboBox.setSelectedIndex(_analog.getSituation());
		_analogTypeComboBox.setSelectedIndex(_analog.getAnalogType().ordinal());
		_maximumTextField.setValue(_analog.getMaximum().doubleValue());
		_minimumTextField.setValue(_analog.getMinimum().doubleValue());
		_colorPicker.setSelectedColor(_analog.getPointerColor());
		_limitsCheckBox.setSelected(_analog.getAreLimitsVisible());
		_isUpdating = false;
	}

	private JCyrizoLabel label(String key) {
		JCyrizoLabel label = new JCyrizoLabel();
		label.setText(AnalogBundle.getString(key));
		return label;
	}

	public JPanel getTopPanel() {
		return _topPanel;
	}
}
