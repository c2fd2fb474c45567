package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Controls.ColorPickerComboBox;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.ElementWithPosition;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoLabel;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The X and Y terms of an object placed by them, its case and colour, in columns of two rows;
 * subclasses add their own columns. One panel serves every object of a kind: init rebinds it.
 */
public abstract class ElementWithPositionValuesComponent implements IAnimationObjectConfigurationPanel {
	private JPanel _topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
	private JCyrizoComboBox _xTermComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _yTermComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private ColorPickerComboBox _colorPicker = new ColorPickerComboBox();
	protected ElementWithPosition _element;
	protected boolean _isUpdating;

	static ResourceBundle ParametersAndInConditionsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	protected ElementWithPositionValuesComponent(String horizontalLabel, String verticalLabel) {
		_topPanel.setOpaque(false);
		addColumn(label(horizontalLabel), label(verticalLabel));
		addColumn(_xTermComboBox, _yTermComboBox);
		addColumn(_situationComboBox, _colorPicker);

		_xTermComboBox.addActionListener(e -> {
			if (!_isUpdating) _element.getPositionX().setName((String) _xTermComboBox.getSelectedItem());
		});
		_yTermComboBox.addActionListener(e -> {
			if (!_isUpdating) _element.getPositionY().setName((String) _yTermComboBox.getSelectedItem());
		});
		_situationComboBox.addActionListener(e -> {
			if (!_isUpdating) _element.setSituation(_situationComboBox.getSelectedIndex());
		});
		_colorPicker.addActionListener(e -> {
			if (!_isUpdating) _element.setForegroundColor(_colorPicker.getSelectedColor());
		});
	}

	/**
	 * The term and case lists are refilled from the model each time, so they follow its edits.
	 */
	public void init(RibbonBandObject animationObject, IModel model) {
		_element = (ElementWithPosition) animationObject;
		_isUpdating = true;
		_situationComboBox.removeAllItems();
		for (int i = 0; i < model.getCalculationEngine().getSituationCount(); i++)
			_situationComboBox.addItem(ParametersAndInConditionsBundle.getString("Case") + (i + 1));
		_situationComboBox.setSelectedIndex(_element.getSituation());
		fillTerms(_xTermComboBox, _element.getPositionX(), model);
		fillTerms(_yTermComboBox, _element.getPositionY(), model);
		_colorPicker.setSelectedColor(_element.getForegroundColor());
		_isUpdating = false;
	}

	protected void fillTerms(JCyrizoComboBox termComboBox, IPropertyProxy property, IModel model) {
		termComboBox.removeAllItems();
		termComboBox.addItem("");
		for (String term : model.getModelDefinition().getTerms())
			termComboBox.addItem(term);
		termComboBox.setSelectedItem(property.isTerm() ? property.getName() : "");
	}

	protected void addColumn(JComponent top, JComponent bottom) {
		JPanel column = new JPanel(new GridLayout(2, 1, 0, 1));
		column.setOpaque(false);
		column.add(top);
		column.add(bottom);
		_topPanel.add(column);
	}

	protected JCyrizoLabel label(String text) {
		JCyrizoLabel label = new JCyrizoLabel();
		label.setText(text);
		return label;
	}

	public JPanel getTopPanel() {
		return _topPanel;
	}
}
