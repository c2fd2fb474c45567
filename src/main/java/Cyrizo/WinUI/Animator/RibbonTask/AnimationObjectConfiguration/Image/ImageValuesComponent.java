/*
 * Binds one image object to its controls. Choosing a file loads a new picture into it, the width
 * and height lists pick a term or plain pixels, and the case list and axes box set the rest. init
 * rebinds the panel to an image and refills the term and case lists from the model with
 * _isUpdating set, so the guarded listeners do not write the refill back. The listeners use
 * _image, so init must run before any user action.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Image;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Image;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesComponent;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoButton;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The image's picture, read from a file, and the terms its width and height follow (none keeps the
 * size in pixels).
 */
public class ImageValuesComponent extends ValuesComponent {
	private JCyrizoComboBox _widthComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _heightComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private JCyrizoButton _imageButton = new JCyrizoButton();
	private JCyrizoCheckBox _axesCheckBox = new JCyrizoCheckBox();
	private Image _image;

	static ResourceBundle ImageBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/imagePropertiesTask");

	public ImageValuesComponent() {
		_imageButton.setText(ImageBundle.getString("Choose_Image_Button_Label"));
		_axesCheckBox.setText(ImageBundle.getString("Axes_Label"));
		addColumn(_imageButton, _axesCheckBox);
		addColumn(label(ImageBundle.getString("Width_Label")), label(ImageBundle.getString("Height_Label")));
		addColumn(_widthComboBox, _heightComboBox);
		// The case list sits alone in the last column, and an empty label fills the bottom row so
		// the column's two-row grid keeps its shape.
		addColumn(_situationComboBox, new JLabel());

		_imageButton.addActionListener(e -> chooseImage());
		// Both size lists go through setTerm, which drops the events fired while init refills
		// them.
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
		// Only png, gif, jpg and jpeg files are offered in the dialog.
		fileChooser.setFileFilter(new FileNameExtensionFilter("*.png, *.gif, *.jpg", "png", "gif", "jpg", "jpeg"));
		// A cancelled dialog leaves the image untouched.
		if (fileChooser.showOpenDialog(getTopPanel()) != JFileChooser.APPROVE_OPTION)
			return;
		try {
			_image.setImage(fileChooser.getSelectedFile());
		} catch (IOException ex) {
			// A file that cannot be read shows its name in an untitled error dialog, and the panel
			// stays as it was.
			JOptionPane.showMessageDialog(getTopPanel(), fileChooser.getSelectedFile().getName(), "", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * An empty name turns the size back into a number of pixels, keeping its current value.
	 */
	private void setTerm(IPropertyProxy property, String name) {
		// The empty item that fillTerms puts first is the one that reaches the number branch.
		if (_isUpdating) return;
		if (name.length() == 0)
			property.setIsNumber(true);
		else
			property.setName(name);
	}

	public void init(RibbonBandObject animationObject, IModel model) {
		_image = (Image) animationObject;
		_isUpdating = true;
		fillTerms(_widthComboBox, _image.getWidthProperty(), model);
		fillTerms(_heightComboBox, _image.getHeightProperty(), model);
		fillSituations(_situationComboBox, model);
		// Selected only after the refill, since fillSituations empties the list first.
		_situationComboBox.setSelectedIndex(_image.getSituation());
		_axesCheckBox.setSelected(_image.getIsAxesVisible());
		_isUpdating = false;
	}
}
