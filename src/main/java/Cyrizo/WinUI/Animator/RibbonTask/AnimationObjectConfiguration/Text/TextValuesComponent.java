package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Text;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Text;
import Cyrizo.WinUI.Animator.Controls.ColorPickerComboBox;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.IAnimationObjectConfigurationPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoLabel;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField;
import Cyrizo.WinUI.Utils.UI.JFiresChangeTextField;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * The text's words, font size and colour. One panel serves every text: init rebinds it.
 */
public class TextValuesComponent implements IAnimationObjectConfigurationPanel {
	private JPanel _topPanel = new JPanel(new GridLayout(2, 3, 4, 1));
	private JFiresChangeTextField _textField = new JFiresChangeTextField();
	private JCyrizoNumberTextField _fontSizeTextField = new JCyrizoNumberTextField();
	private ColorPickerComboBox _colorPicker = new ColorPickerComboBox();
	private Text _text;
	private boolean _isUpdating;

	static ResourceBundle TextBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/textPropertiesTask");

	public TextValuesComponent() {
		_topPanel.setOpaque(false);
		_textField.setColumns(12);
		_topPanel.add(label(TextBundle.getString("Text_Label")));
		_topPanel.add(_textField);
		_topPanel.add(_colorPicker);
		_topPanel.add(label(TextBundle.getString("Size_Label")));
		_topPanel.add(_fontSizeTextField);

		_textField.addTextFieldChangeListener(textField -> _text.setText(_textField.getText()));
		_fontSizeTextField.addPropertyChangeListener("value", e -> {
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

	private JCyrizoLabel label(String text) {
		JCyrizoLabel label = new JCyrizoLabel();
		label.setText(text);
		return label;
	}

	public JPanel getTopPanel() {
		return _topPanel;
	}
}
