/*
 * Builds the label for a property proxy, then draws or measures it in one font and colour. getText
 * decides the string, getBounds places a box as wide as the text and one line high relative to the
 * point, and paint draws at that box's baseline. getValueBounds returns the same box without
 * drawing anything.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.Engine.Value;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Draws a property as "name[case] = value" beside a point: left of it and vertically centred, or
 * centred below it. An unbound property draws nothing.
 */
public class PropertyPainter {
	/**
	 * deriveFont only replaces the size, so size changes keep this face and style.
	 */
	Font _font = new Font("Tahoma", Font.PLAIN, 10);
	Color _fontColor = Color.DARK_GRAY;

	public void setFontSize(int size) {
		_font = _font.deriveFont((float) size);
	}

	public void setFontColor(Color color) {
		_fontColor = color;
	}

	public void paint(Graphics2D graphics, Point position, IPropertyProxy property, int decimalPlaces, int exponentialThreshold,
			boolean areCasesEnabled, boolean isNameVisible, boolean isValueVisible, boolean isLeftOfPoint, boolean isBelowPoint) {
		String text = getText(property, decimalPlaces, exponentialThreshold, areCasesEnabled, isNameVisible, isValueVisible);
		// Nothing is drawn for a null or invalid property, or when the name and the value are both
		// hidden.
		if (text.length() == 0)
			return;
		Rectangle bounds = getBounds(graphics, position, text, isBelowPoint);
		graphics.setFont(_font);
		graphics.setColor(_fontColor);
		// drawString takes a baseline, so the font's ascent is added to the box's top.
		graphics.drawString(text, bounds.x, bounds.y + graphics.getFontMetrics(_font).getAscent());
	}

	public Rectangle getValueBounds(Graphics2D graphics, Point position, IPropertyProxy property, int decimalPlaces, int exponentialThreshold,
			boolean areCasesEnabled, boolean isNameVisible, boolean isValueVisible, boolean isLeftOfPoint, boolean isBelowPoint) {
		return getBounds(graphics, position,
				getText(property, decimalPlaces, exponentialThreshold, areCasesEnabled, isNameVisible, isValueVisible), isBelowPoint);
	}

	private Rectangle getBounds(Graphics2D graphics, Point position, String text, boolean isBelowPoint) {
		FontMetrics metrics = graphics.getFontMetrics(_font);
		int width = metrics.stringWidth(text);
		int height = metrics.getHeight();
		// Below: centred under the point, with its top at the point. Otherwise the box is
		// right-aligned to the point and centred on it vertically: text 60 wide and 12 high at
		// (100, 50) gets (40, 44, 60, 12).
		if (isBelowPoint)
			return new Rectangle(position.x - width / 2, position.y, width, height);
		return new Rectangle(position.x - width, position.y - height / 2, width, height);
	}

	private String getText(IPropertyProxy property, int decimalPlaces, int exponentialThreshold, boolean areCasesEnabled,
			boolean isNameVisible, boolean isValueVisible) {
		if (property == null || !property.isValid())
			return "";
		String name = "";
		// A number property shows only its value. The case is shown 1-based, so case 0 appears as
		// [1].
		if (isNameVisible && !property.isNumber())
			name = property.getName() + (areCasesEnabled ? "[" + (property.getSituation() + 1) + "]" : "");
		String value = isValueVisible ? Value.format(property.getValue(), decimalPlaces, exponentialThreshold) : "";
		// The separator appears only when both parts are present, for example "x[2] = 3.5";
		// otherwise only the part present is shown.
		if (name.length() > 0 && value.length() > 0)
			return name + " = " + value;
		return name + value;
	}
}
