/*
 * Persists an image object under the key image: whether its axes show, its file path, the picture
 * data once a file has been chosen, and its width and height properties.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Image;

import java.awt.image.BufferedImage;

import org.w3c.dom.Node;

/**
 * The picture chosen from a file is stored in the document itself.
 */
public class ImagePersister extends PaintableContainerPersister {
	Image _image;

	public ImagePersister(Image image) {
		super(image, "image");
		_image = image;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveBoolean(node, "IsAxesVisible", _image.getIsAxesVisible());
		// The path is written even when no file has been chosen; the picture itself only when one
		// has.
		_persistableHelper.saveString(node, "ImageFilePath", _image.getImageFilePath());
		if (_image.hasFileBeenChoosen())
			_persistableHelper.saveImage(node, "Image", _image.getImage());
		_persistableHelper.saveProperty(node, "WidthProperty", _image.getWidthProperty());
		_persistableHelper.saveProperty(node, "HeightProperty", _image.getHeightProperty());
	}

	protected void loadObject(Node node) {
		_image.setIsAxesVisible(_persistableHelper.loadBoolean(node, "IsAxesVisible"));
		// The picture resets both sizes, so it is loaded before them.
		BufferedImage picture = _persistableHelper.loadImage(node, "Image");
		// With no picture read, setImage is skipped and the saved path is not applied, so the
		// object keeps the picture it had.
		if (picture != null)
			_image.setImage(picture, _persistableHelper.loadString(node, "ImageFilePath"));
		_persistableHelper.loadProperty(node, "WidthProperty", _image.getWidthProperty());
		_persistableHelper.loadProperty(node, "HeightProperty", _image.getHeightProperty());
	}
}
