/*
 * Lays out three columns: the labels, the X and Y term combos, and the case with either a colour
 * picker or an empty label. Each control's listener writes straight into the element unless
 * _isUpdating is set. init sets the flag while it loads the element's terms, case and colour into
 * the controls, then clears it, so loading never writes back.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Controls.ColorPickerComboBox;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.ElementWithPosition;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import javax.swing.JLabel;

/**
 * The X and Y terms of an object placed by them, its case and colour, in columns of two rows;
 * subclasses add their own columns.
 */
public abstract class ElementWithPositionValuesComponent extends ValuesComponent {
	private JCyrizoComboBox _xTermComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _yTermComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private ColorPickerComboBox _colorPicker = new ColorPickerComboBox();
	/**
	 * Set by init; the listeners assume init has already run.
	 */
	protected ElementWithPosition _element;

	protected ElementWithPositionValuesComponent(String horizontalLabel, String verticalLabel) {
		this(horizontalLabel, verticalLabel, true);
	}

	/**
	 * Without the colour, the case stands alone in its column.
	 */
	protected ElementWithPositionValuesComponent(String horizontalLabel, String verticalLabel, boolean hasColor) {
		addColumn(label(horizontalLabel), label(verticalLabel));
		addColumn(_xTermComboBox, _yTermComboBox);
		// The picker is built and listened to either way, but only placed in the column when
		// hasColor is true.
		addColumn(_situationComboBox, hasColor ? _colorPicker : new JLabel());

		_xTermComboBox.addActionListener(e -> {
			// The selected item is a term name; renaming the position's term points the element at
			// that term.
			if (!_isUpdating) _element.getPositionX().setName((String) _xTermComboBox.getSelectedItem());
		});
		_yTermComboBox.addActionListener(e -> {
			if (!_isUpdating) _element.getPositionY().setName((String) _yTermComboBox.getSelectedItem());
		});
		_situationComboBox.addActionListener(e -> {
			// The case is the combo index, so the first entry is case 0.
			if (!_isUpdating) _element.setSituation(_situationComboBox.getSelectedIndex());
		});
		_colorPicker.addActionListener(e -> {
			if (!_isUpdating) _element.setForegroundColor(_colorPicker.getSelectedColor());
		});
	}

	public void init(RibbonBandObject animationObject, IModel model) {
		_element = (ElementWithPosition) animationObject;
		_isUpdating = true;
		// Cases are filled in before one is selected, since setSelectedIndex needs the entries to
		// be present.
		fillSituations(_situationComboBox, model);
		_situationComboBox.setSelectedIndex(_element.getSituation());
		fillTerms(_xTermComboBox, _element.getPositionX(), model);
		fillTerms(_yTermComboBox, _element.getPositionY(), model);
		// A colour that is not in the palette is added to the picker here.
		_colorPicker.setSelectedColor(_element.getForegroundColor());
		_isUpdating = false;
	}
}
