/*
 * Holds a string and a font size and keeps the object's bounds in step with them. Each setter
 * measures the text again on a one-pixel offscreen image, so the bounds exist before the object is
 * ever painted. Painting draws the same text again with the panel's graphics, starting at the
 * object's absolute position and in the foreground colour. create attaches a move selection and
 * the shared text values band once the object is built.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.TextPersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.MoveSelection;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Text.TextValuesBand;
import Cyrizo.WinUI.Animator.Utils.Shapes.VerticallyCenteredText;
import Cyrizo.WinUI.LocaleInformation;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ResourceBundle;

/**
 * A line of text written on the canvas, starting at its position and centred on it vertically.
 */
public class Text extends RibbonBandObject implements IPersistable {
	/**
	 * Size each new object gets before any call to setFontSize.
	 */
	public static final int DEFAULT_FONT_SIZE = 14;
	private String _text;
	private int _fontSize;
	/**
	 * Measures the text for its bounds, which are needed before anything is painted.
	 */
	private static Graphics2D MeasuringGraphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

	/**
	 * Shared by every Text, so default names count up across all text objects (1, 2, 3 and so on);
	 * nothing here resets it.
	 */
	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle TextBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/textPropertiesTask");

	public Text(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		// The post-increment uses the current count in the name and only then advances it.
		setName(TextBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		setIsOriginVisible(false);
		setForegroundColor(Color.BLACK);
		// The font size must be set before setText, because setText calls updateBounds, which
		// reads _fontSize.
		_fontSize = DEFAULT_FONT_SIZE;
		setText(TextBundle.getString("Default_Text"));
	}

	public static Text create(IAnimationContainer animationContainer, IModel model) {
		Text text = new Text(animationContainer, model);
		// The selection is built from the finished object, so it can only come after the
		// constructor.
		text.setSelection(MoveSelection.create(text));
		text.setValuesBand(TextValuesBand.getInstance());
		return text;
	}

	public String getText() {
		return _text;
	}

	public void setText(String text) {
		_text = text;
		updateBounds();
	}

	public int getFontSize() {
		return _fontSize;
	}

	public void setFontSize(int fontSize) {
		_fontSize = fontSize;
		updateBounds();
	}

	private void updateBounds() {
		// Measures with the shared offscreen graphics, so bounds do not depend on any panel having
		// been painted.
		VerticallyCenteredText text = new VerticallyCenteredText(_text, MeasuringGraphics);
		text.setSize(_fontSize);
		FontMetrics metrics = MeasuringGraphics.getFontMetrics(text.getFont());
		setBounds(new Area(0, -metrics.getHeight() / 2, metrics.stringWidth(_text), metrics.getHeight()));
	}

	@Override
	public void paint(Graphics2D graphics) {
		super.paint(graphics);
		VerticallyCenteredText text = new VerticallyCenteredText(_text, graphics);
		text.setSize(_fontSize);
		// Starts at the absolute position in graphics coordinates, the same point the bounds are
		// measured from.
		text.setStartPosition(getGraphicsAbsolutePosition());
		graphics.setColor(getForegroundColor());
		text.paint();
	}

	public IPersister getPersister() {
		return new TextPersister(this);
	}

	@Override
	public int getLayer() {
		return TEXT_LAYER;
	}
}
