/*
 * Builds ribbon gallery buttons from icon URLs, each labelled by looking up its title key in a
 * shared resource bundle, and tracks the key of the selected button. addGalleryButton reads and
 * wraps the image, creates the button and records it twice: in a map by title key for lookup, and
 * in a vector in insertion order for getButtons. setSelectedImage clicks the mapped button so that
 * its own listener runs, and then stores the key.
 */
package Cyrizo.WinUI.Animator.AnimationObject.GalleryButtons;

import Cyrizo.WinUI.Animator.AnimationObject.IAnimationObjectGalleryButtons;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.BufferedImageResizableWrapper;

import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.jvnet.flamingo.ribbon.JRibbonButton;

public abstract class BaseGalleryButtons implements IAnimationObjectGalleryButtons {
	protected HashMap<String, JRibbonButton> _titleKeyToGalleryButtons = new HashMap<String, JRibbonButton>();
	protected String _selectedImageKey; 
	/**
	 * Loaded once for the class; getString in addGalleryButton throws a MissingResourceException
	 * if a title key has no entry in this bundle.
	 */
	static ResourceBundle ParticleResourceBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/particlePropertiesTask");
	protected Vector<JRibbonButton> _orderedGalleryButtons = new Vector<JRibbonButton>();

	protected BaseGalleryButtons() {
	}

	public JRibbonButton addGalleryButton(URL iconURL, String title,
			ActionListener actionListener) {
		// A null URL adds nothing to the map or the list, so callers that chain a call on the
		// result must expect null.
		if (iconURL == null) {
			return null;
		}

		BufferedImage bufferedImage = null;

		try {
			bufferedImage = ImageIO.read(iconURL);
		} catch (IOException ex) {

			throw new RuntimeException(
					"IOException - error while reading image file on AppearanceInRibbonGallery");
		}

		BufferedImageResizableWrapper icon = new BufferedImageResizableWrapper(
				bufferedImage);

		JRibbonButton button = new JRibbonButton(null, ParticleResourceBundle.getString(title),
				icon, icon);
		button.addActionListener(actionListener);
		// Adding a title key twice replaces the map entry, but the list keeps both buttons, so
		// getButtons still yields the older one.
		_titleKeyToGalleryButtons.put(title, button);
		_orderedGalleryButtons.add(button);
		return button;
	}

	public Iterator<JRibbonButton> getButtons() {
		return _orderedGalleryButtons.iterator();
	}

	public String getSelectedImage() {
		return _selectedImageKey;
	}

	public void setSelectedImage(String selectedImage) {
		// The key must already have been added through addGalleryButton, because the map lookup is
		// used without a check.
		_titleKeyToGalleryButtons.get(selectedImage).doClick();
		_selectedImageKey = selectedImage;
	}
}
