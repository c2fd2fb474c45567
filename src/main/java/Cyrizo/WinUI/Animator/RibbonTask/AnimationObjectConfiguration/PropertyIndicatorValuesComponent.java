/*
 * Shared panel for indicators that show one term. It lays out term, case, colour and range
 * controls, writes each edit straight to the bound indicator, and reads everything back in update.
 * Subclasses supply getColor and setColor and add their own column after the four built here. init
 * binds the indicator, refills the term list and calls update; update is also the fallback when a
 * range edit fails.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.PropertyIndicatorBase;
import Cyrizo.WinUI.Animator.Controls.ColorPickerComboBox;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Utils.Math.ExtendedBigDecimal;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField;

import java.awt.Color;
import java.util.ResourceBundle;

/**
 * An indicator's term and case, its range, colour and whether the limits show; subclasses place
 * the limits box in their last column and say which colour is meant.
 */
public abstract class PropertyIndicatorValuesComponent extends ValuesComponent {
	private JCyrizoComboBox _termComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private JCyrizoNumberTextField _maximumTextField = new JCyrizoNumberTextField();
	private JCyrizoNumberTextField _minimumTextField = new JCyrizoNumberTextField();
	private ColorPickerComboBox _colorPicker = new ColorPickerComboBox();
	protected JCyrizoCheckBox _limitsCheckBox = new JCyrizoCheckBox();
	protected PropertyIndicatorBase _propertyIndicator;

	protected PropertyIndicatorValuesComponent(ResourceBundle bundle, IModel model) {
		// The case list is filled once here, from the model given at construction; init refills
		// only the terms.
		fillSituations(_situationComboBox, model);
		_limitsCheckBox.setText(bundle.getString("Limits_Label"));
		addColumn(label(bundle.getString("Term_Label")), _colorPicker);
		addColumn(_termComboBox, _situationComboBox);
		addColumn(label(bundle.getString("Maximum_Label")), label(bundle.getString("Minimum_Label")));
		addColumn(_maximumTextField, _minimumTextField);

		_termComboBox.addActionListener(e -> {
			if (!_isUpdating) _propertyIndicator.getProperty().setName((String) _termComboBox.getSelectedItem());
		});
		_situationComboBox.addActionListener(e -> {
			if (!_isUpdating) _propertyIndicator.setSituation(_situationComboBox.getSelectedIndex());
		});
		_colorPicker.addActionListener(e -> {
			if (!_isUpdating) setColor(_colorPicker.getSelectedColor());
		});
		_limitsCheckBox.addActionListener(e -> {
			if (!_isUpdating) _propertyIndicator.setAreLimitsVisible(_limitsCheckBox.isSelected());
		});
		_maximumTextField.addPropertyChangeListener("value", e -> {
			if (_isUpdating) return;
			try {
				// The field's number goes through a double into ExtendedBigDecimal. Any exception,
				// whether from the cast or from the setter, makes update restore every field from
				// the indicator.
				_propertyIndicator.setMaximum(new ExtendedBigDecimal(((Number) _maximumTextField.getValue()).doubleValue()));
			} catch (Exception ex) {
				update();
			}
		});
		_minimumTextField.addPropertyChangeListener("value", e -> {
			if (_isUpdating) return;
			try {
				_propertyIndicator.setMinimum(new ExtendedBigDecimal(((Number) _minimumTextField.getValue()).doubleValue()));
			} catch (Exception ex) {
				update();
			}
		});
	}

	protected abstract Color getColor();

	protected abstract void setColor(Color color);

	public void init(RibbonBandObject animationObject, IModel model) {
		_propertyIndicator = (PropertyIndicatorBase) animationObject;
		// Raised before fillTerms so that clearing and refilling the term list is not written
		// back; update lowers it at the end.
		_isUpdating = true;
		fillTerms(_termComboBox, _propertyIndicator.getProperty(), model);
		update();
	}

	private void update() {
		// Set again here because the range listeners call update directly, so the setValue calls
		// below must not be sent back to the indicator.
		_isUpdating = true;
		_situationComboBox.setSelectedIndex(_propertyIndicator.getSituation());
		_maximumTextField.setValue(_propertyIndicator.getMaximum().doubleValue());
		_minimumTextField.setValue(_propertyIndicator.getMinimum().doubleValue());
		_colorPicker.setSelectedColor(getColor());
		_limitsCheckBox.setSelected(_propertyIndicator.getAreLimitsVisible());
		_isUpdating = false;
	}
}
