/*
 * Persists a text object under the key text: its string, font size, position and colour, each read
 * back under the same name it was written with. The colour is handled here because this class
 * extends PaintableContainerPersister directly, and Text.DEFAULT_FONT_SIZE is the fallback passed
 * when reading the font size.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Text;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import org.w3c.dom.Node;

public class TextPersister extends PaintableContainerPersister {
	Text _text;

	public TextPersister(Text text) {
		super(text, "text");
		_text = text;
	}

	protected void saveObject(Node node) {
		_persistableHelper.saveString(node, "Text", _text.getText());
		_persistableHelper.saveInteger(node, "FontSize", _text.getFontSize());
		_persistableHelper.saveDouble(node, "PositionX", _text.getPosition().x);
		_persistableHelper.saveDouble(node, "PositionY", _text.getPosition().y);
		_persistableHelper.saveColor(node, "Color", _text.getForegroundColor());
	}

	protected void loadObject(Node node) {
		_text.setText(_persistableHelper.loadString(node, "Text"));
		_text.setFontSize(_persistableHelper.loadInteger(node, "FontSize", Text.DEFAULT_FONT_SIZE));
		_text.setPosition(new ExtendedDoublePoint(
				_persistableHelper.loadDouble(node, "PositionX"), _persistableHelper.loadDouble(node, "PositionY")));
		_text.setForegroundColor(_persistableHelper.loadColor(node, "Color"));
	}
}
