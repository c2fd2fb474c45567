package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Image;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Image;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.IAnimationObjectConfigurationPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoButton;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoLabel;

import java.awt.GridLayout;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The image's picture, read from a file, and the terms its width and height follow (none keeps the
 * size in pixels).
 */
public class ImageValuesComponent implements IAnimationObjectConfigurationPanel {
	private JPanel _topPanel = new JPanel(new GridLayout(2, 4, 4, 1));
	private JCyrizoComboBox _widthComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _heightComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private JCyrizoButton _imageButton = new JCyrizoButton();
	private JCyrizoCheckBox _axesCheckBox = new JCyrizoCheckBox();
	private Image _image;
	private boolean _isUpdating;

	static ResourceBundle ImageBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/imagePropertiesTask");
	static ResourceBundle ParametersAndInConditionsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	public ImageValuesComponent() {
		_topPanel.setOpaque(false);
		_imageButton.setText(ImageBundle.getString("Choose_Image_Button_Label"));
		_axesCheckBox.setText(ImageBundle.getString("Axes_Label"));
		_topPanel.add(_imageButton);
		_topPanel.add(label(ImageBundle.getString("Width_Label")));
		_topPanel.add(_widthComboBox);
		_topPanel.add(_situationComboBox);
		_topPanel.add(_axesCheckBox);
		_topPanel.add(label(ImageBundle.getString("Height_Label")));
		_topPanel.add(_heightComboBox);

		_imageButton.addActionListener(e -> chooseImage());
		_widthComboBox.addActionListener(e -> setTerm(_image.getWidthProperty(), (String) _widthComboBox.getSelectedItem()));
		_heightComboBox.addActionListener(e -> setTerm(_image.getHeightProperty(), (String) _heightComboBox.getSelectedItem()));
		_situationComboBox.addActionListener(e -> {
			if (!_isUpdating) _image.setSituation(_situationComboBox.getSelectedIndex());
		});
		_axesCheckBox.addActionListener(e -> {
			if (!_isUpdating) _image.setIsAxesVisible(_axesCheckBox.isSelected());
		});
	}

	private void chooseImage() {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setFileFilter(new FileNameExtensionFilter("*.png, *.gif, *.jpg", "png", "gif", "jpg", "jpeg"));
		if (fileChooser.showOpenDialog(_topPanel) != JFileChooser.APPROVE_OPTION)
			return;
		try {
			_image.setImage(fileChooser.getSelectedFile());
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(_topPanel, fileChooser.getSelectedFile().getName(), "", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * An empty name turns the size back into a number of pixels, keeping its current value.
	 */
	private void setTerm(IPropertyProxy property, String name) {
		if (_isUpdating) return;
		if (name.length() == 0)
			property.setIsNumber(true);
		else
			property.setName(name);
	}

	public void init(RibbonBandObject animationObject, IModel model) {
		_image = (Image) animationObject;
		_isUpdating = true;
		_widthComboBox.removeAllItems();
		_heightComboBox.removeAllItems();
		_situationComboBox.removeAllItems();
		_widthComboBox.addItem("");
		_heightComboBox.addItem("");
		for (String term : model.getModelDefinition().getTerms()) {
			_widthComboBox.addItem(term);
			_heightComboBox.addItem(term);
		}
		for (int i = 0; i < model.getCalculationEngine().getSituationCount(); i++)
			_situationComboBox.addItem(ParametersAndInConditionsBundle.getString("Case") + (i + 1));
		_widthComboBox.setSelectedItem(_image.getWidthProperty().isTerm() ? _image.getWidthProperty().getName() : "");
		_heightComboBox.setSelectedItem(_image.getHeightProperty().isTerm() ? _image.getHeightProperty().getName() : "");
		_situationComboBox.setSelectedIndex(_image.getSituation());
		_axesCheckBox.setSelected(_image.getIsAxesVisible());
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
