/*
 * Converts values to and from attributes and child nodes of an XML DOM tree through XmlUtils, with
 * a load method paired to each save method. Booleans and flags are written as "1" or "0", and
 * numbers as their text. Colors and images go into child nodes. Load methods treat empty attribute
 * text as missing and fall back to a default, while text that does not parse makes Java's number
 * parsing throw.
 */
package Cyrizo.Core;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.XmlUtils;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.math.BigDecimal;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PersistableHelper {

	XmlUtils _xmlUtils = new XmlUtils();

	/**
	 * Adds a child node under which an object stores its attributes; loadHeader looks it up again
	 * by the same name.
	 */
	public Node saveHeader(Node parentNode, String nodeName) {
		return _xmlUtils.addNode(parentNode, nodeName);
	}

	/**
	 * Stores the value getValue returns now, with the name, situation and flags, so a property
	 * read from calculation data is saved as a single number.
	 */
	public void saveProperty(Node parentNode, String nodeName,
			IPropertyProxy property) {
		Node node = _xmlUtils.addNode(parentNode, nodeName);
		_xmlUtils.addAttribute(node, "Name", property.getName());
		_xmlUtils.addAttribute(node, "Situation", String.valueOf(property
				.getSituation()));
		_xmlUtils.addAttribute(node, "Value", String.valueOf(property
				.getValue()));
		_xmlUtils.addAttribute(node, "IsNumber",
				property.isNumber() ? "1"
						: "0");
		_xmlUtils.addAttribute(node, "IsFixed",
				property.isFixed() ? "1"
						: "0");
	}

	public void saveFloat(Node parentNode, String attributeName, Float value) {
		_xmlUtils.addAttribute(parentNode, attributeName, value.toString());
	}

	public void saveDouble(Node parentNode, String attributeName, Double value) {
		_xmlUtils.addAttribute(parentNode, attributeName, value.toString());
	}

	public void saveBigDecimal(Node parentNode, String attributeName, BigDecimal value) {
		_xmlUtils.addAttribute(parentNode, attributeName, value.toString());
	}

	public void saveInteger(Node parentNode, String attributeName, int value) {
		_xmlUtils.addAttribute(parentNode, attributeName, String.valueOf(value));
	}

	public void saveBoolean(Node parentNode, String attributeName,
			boolean value) {
		_xmlUtils.addAttribute(parentNode, attributeName,
				value ? "1" : "0");
	}

	public void saveString(Node parentNode, String attributeName, String value) {
		_xmlUtils.addAttribute(parentNode, attributeName, value);
	}

	/**
	 * A null color writes no node, and loadColor then returns null for the missing node, so null
	 * survives a save and load.
	 */
	public void saveColor(Node parentNode, String nodeName, Color color) {
		if (color == null)
			return;

		Node colorNode = _xmlUtils.addNode(parentNode, nodeName);

		_xmlUtils.addAttribute(colorNode, "Alpha", String.valueOf(color
				.getAlpha()));
		_xmlUtils.addAttribute(colorNode, "Red", String.valueOf(color.getRed()));
		_xmlUtils.addAttribute(colorNode, "Green", String.valueOf(color
				.getGreen()));
		_xmlUtils
				.addAttribute(colorNode, "Blue", String.valueOf(color.getBlue()));

	}

	/**
	 * Stores the pixels as one string of eight hex digits per pixel, next to the width and height
	 * needed to split it again.
	 */
	public void saveImage(Node parentNode, String nodeName, BufferedImage value) {
		Node imageNode = _xmlUtils.addNode(parentNode, nodeName);

		_xmlUtils.addAttribute(imageNode, "Bytes", getImagePixelString(value));
		_xmlUtils.addAttribute(imageNode, "Width", String.valueOf(value.getWidth()));
		_xmlUtils.addAttribute(imageNode, "Height", String.valueOf(value.getHeight()));

	}

	public Node loadHeader(Node parentNode, String nodeName) {
		return _xmlUtils.getChildNode(parentNode, nodeName);
	}

	public NodeList loadChildren(Node parentNode) {
		return parentNode.getChildNodes();
	}

	/**
	 * A missing node leaves the property untouched. The name is restored only when IsNumber is not
	 * "1", and the fixed flag is applied after the value is written.
	 */
	public void loadProperty(Node parentNode, String nodeName,
			IPropertyProxy property) {
		Node node = _xmlUtils.getChildNode(parentNode, nodeName);
		if (node == null) {
			return;
		}

		boolean isNumber = _xmlUtils.getAttribute(node, "IsNumber")
				.equalsIgnoreCase("1");
		if (isNumber)
			property.setIsNumber(true);
		else
			property.setName(_xmlUtils.getAttribute(node, "Name"));

		String situation = _xmlUtils.getAttribute(node, "Situation");
		if (situation.length() != 0)
			property.setSituation(Integer.parseInt(situation));

		String value = _xmlUtils.getAttribute(node, "Value");
		if (value.length() != 0)
			property.setValue(Double.valueOf(value));

		property.setIsFixed(_xmlUtils.getAttribute(node, "IsFixed")
				.equalsIgnoreCase("1"));
	}

	public Float loadFloat(Node parentNode, String attributeName,
			float defaultValue) {
		String value = _xmlUtils.getAttribute(parentNode, attributeName);
		if (value.length() == 0)
			return defaultValue;
		else
			return Float.valueOf(value);
	}

	/**
	 * Unlike loadFloat and loadInteger, there is no default parameter: empty text gives 0.0.
	 */
	public Double loadDouble(Node parentNode, String attributeName) {
		String value = _xmlUtils.getAttribute(parentNode, attributeName);
		if (value.length() == 0)
			return 0.0;
		else
			return Double.valueOf(value);
	}

	/**
	 * Empty text gives null. The text passes through a double, so digits beyond double precision
	 * are lost: "1.00000000000000001" loads as 1.0.
	 */
	public BigDecimal loadBigDecimal(Node parentNode, String attributeName) {
		String value = _xmlUtils.getAttribute(parentNode, attributeName);
		if (value.length() == 0)
			return null;
		else
			return BigDecimal.valueOf(Double.valueOf(value));
	}

	public int loadInteger(Node parentNode, String attributeName,
			int defaultValue) {
		String value = _xmlUtils.getAttribute(parentNode, attributeName);
		if (value.length() == 0)
			return defaultValue;
		else
			return Integer.valueOf(value);
	}

	/**
	 * Empty text gives false, and so does any text other than "1".
	 */
	public boolean loadBoolean(Node parentNode, String attributeName) {
		String value = _xmlUtils.getAttribute(parentNode, attributeName);
		if (value.length() == 0)
			return false;
		else
			return value.equalsIgnoreCase("1");
	}

	public String loadString(Node parentNode, String attributeName) {
		return _xmlUtils.getAttribute(parentNode, attributeName);
	}

	/**
	 * A channel with empty text stays 0, so a node without Alpha loads as fully transparent;
	 * values outside 0 to 255 make the Color constructor throw.
	 */
	public Color loadColor(Node parentNode, String nodeName) {
		Node colorNode = _xmlUtils.getChildNode(parentNode, nodeName);
		if (colorNode == null)
			return null;

		int red = 0, green = 0, blue = 0, alpha = 0;

		String value = _xmlUtils.getAttribute(colorNode, "Alpha");
		if (value.length() != 0)
			alpha = Integer.valueOf(value);

		value = _xmlUtils.getAttribute(colorNode, "Red");
		if (value.length() != 0)
			red = Integer.valueOf(value);

		value = _xmlUtils.getAttribute(colorNode, "Green");
		if (value.length() != 0)
			green = Integer.valueOf(value);

		value = _xmlUtils.getAttribute(colorNode, "Blue");
		if (value.length() != 0)
			blue = Integer.valueOf(value);

		return new Color(red, green, blue, alpha);
	}

	/**
	 * Width and height default to 0 when their text is empty. The pixel string must hold at least
	 * eight characters for each of the width times height pixels, or substring throws.
	 */
	public BufferedImage loadImage(Node parentNode, String nodeName) {
		Node imageNode = _xmlUtils.getChildNode(parentNode, nodeName);
		if (imageNode == null)
			return null;

		int width = 0, height = 0;

		String pixels = _xmlUtils.getAttribute(imageNode, "Bytes");
		String size = _xmlUtils.getAttribute(imageNode, "Width");
		if (size.length() != 0)
			width = Integer.valueOf(size);

		size = _xmlUtils.getAttribute(imageNode, "Height");
		if (size.length() != 0)
			height = Integer.valueOf(size);

		return getImageFromPixelString(width, height, pixels);
	}

	/**
	 * Grabs every pixel as a default-model ARGB int, since -1 for width and height covers the
	 * whole image; returns an empty string if the grab is interrupted.
	 */
	private String getImagePixelString(BufferedImage image) {
		PixelGrabber pixelGrabber = new PixelGrabber(image, 0,
				0, -1, -1, true);

		try {
			pixelGrabber.grabPixels();
		} catch (InterruptedException e) {
			return "";
		}

		int[] pixels = (int[]) pixelGrabber.getPixels();

		StringBuilder pixelsBuffer = new StringBuilder(pixels.length * 4);
		String zeros = "00000000";

		for (int pixelColorInteger : pixels) {
			String pixelColor = Integer.toHexString(pixelColorInteger);
			// Left-pads each pixel to eight hex digits so pixels sit at fixed offsets: 0x00123456
			// gives "123456", which is padded with "00" to "00123456".
			pixelColor = zeros.substring(pixelColor.length(), 8) + pixelColor;
			pixelsBuffer.append(pixelColor);
		}
		return pixelsBuffer.toString();
	}

	/**
	 * Rebuilds the ARGB ints and draws them onto an RGB image, so any alpha saved with the pixels
	 * is dropped.
	 */
	private BufferedImage getImageFromPixelString(int width, int height,
			String pixels) {
		int[] pixelColor = new int[width * height];

		for (int i = 0; i < width * height; i++) {
			// Each pixel is parsed as two four-digit halves because Integer.valueOf with radix 16
			// rejects eight-digit values above 7fffffff. Int overflow then restores the sign: for
			// "ff00ff00", 65280 * 65536 wraps to 0xff000000, and adding 65280 gives 0xff00ff00.
			pixelColor[i] = 	65536 * 
								Integer.valueOf(pixels.substring(i * 8, (i * 8) + 4), 16) +
								Integer.valueOf(pixels.substring(i * 8 + 4, (i * 8) + 8), 16);
		}

		Image image = Toolkit.getDefaultToolkit().createImage(
				new MemoryImageSource(width, height, pixelColor, 0, width));

		BufferedImage destinationBufferedImage = new BufferedImage(width,
				height, BufferedImage.TYPE_INT_RGB);
		destinationBufferedImage.getGraphics().drawImage(image, 0, 0, null);

		return destinationBufferedImage;
	}

}
