/*
 * Binds a text object to three controls: a text field whose change events set the words, a number
 * field for the font size, and a colour picker. init copies the object's values in with
 * _isUpdating set; the size and colour listeners check that flag.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Text;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Text;
import Cyrizo.WinUI.Animator.Controls.ColorPickerComboBox;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesComponent;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField;
import Cyrizo.WinUI.Utils.UI.JFiresChangeTextField;

import java.util.ResourceBundle;

import javax.swing.JLabel;

/**
 * The text's words, font size and colour.
 */
public class TextValuesComponent extends ValuesComponent {
	private JFiresChangeTextField _textField = new JFiresChangeTextField();
	private JCyrizoNumberTextField _fontSizeTextField = new JCyrizoNumberTextField();
	private ColorPickerComboBox _colorPicker = new ColorPickerComboBox();
	private Text _text;

	static ResourceBundle TextBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/textPropertiesTask");

	public TextValuesComponent() {
		_textField.setColumns(12);
		addColumn(label(TextBundle.getString("Text_Label")), label(TextBundle.getString("Size_Label")));
		addColumn(_textField, _fontSizeTextField);
		// An empty label fills the bottom row under the colour picker.
		addColumn(_colorPicker, new JLabel());

		// Writes the field's full text to the bound object on each change the field reports.
		_textField.addTextFieldChangeListener(textField -> _text.setText(_textField.getText()));
		_fontSizeTextField.addPropertyChangeListener("value", e -> {
			// intValue truncates, so 12.7 becomes a font size of 12.
			if (!_isUpdating) _text.setFontSize(((Number) _fontSizeTextField.getValue()).intValue());
		});
		_colorPicker.addActionListener(e -> {
			if (!_isUpdating) _text.setForegroundColor(_colorPicker.getSelectedColor());
		});
	}

	public void init(RibbonBandObject animationObject, IModel model) {
		_text = (Text) animationObject;
		_isUpdating = true;
		_textField.setText(_text.getText());
		_fontSizeTextField.setValue(_text.getFontSize());
		_colorPicker.setSelectedColor(_text.getForegroundColor());
		_isUpdating = false;
	}
}
