/*
 * Draws a vertical bar gauge whose filled part runs between the zero position and the position of
 * the property's value. Both positions are offsets from the bottom of the bounds that the base
 * class supplies. The fill uses a white-to-full-colour gradient, darkened when the value lies
 * below zero. Borders, optional minimum and maximum labels on the right, and a property label at
 * the fill level are drawn on top. createDefault builds the gauge with 20x80 bounds centred on its
 * location, then adds a pedal, a resize-and-move selection and the values band.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.LevelIndicatorPersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.IArea;
import Cyrizo.WinUI.Animator.Designer.Selection.ResizePedalHandleMoveSelection;
import Cyrizo.WinUI.Animator.PropertyPainter;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.LevelIndicator.LevelIndicatorValuesBand;
import Cyrizo.WinUI.Animator.Utils.Shapes.VerticallyCenteredText;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.ResourceBundle;

public class LevelIndicator extends PropertyIndicatorBase implements IPersistable
{
	private Color _fullColor;
	public static final Color DEFAULT_FULL_COLOR = CyrizoColorPallete.BLUE;

	protected double _step;

	private PropertyPainter _propertyPainter;

	public static final Color DEFAULT_LIMITS_COLOR = Color.GRAY;

	public final static int LEVEL_INDICATOR_LAYER = 3;

	/**
	 * Static counter shared by all level indicators for default names, starting at 1.
	 */
	private static int NumberOfObjectsAdded = 1;

	static ResourceBundle LevelIndicatorBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/levelIndicatorPropertiesTask");

	public LevelIndicator(IAnimationContainer animationContainer, IModel model)
	{
		super(animationContainer, model);

		this.setName(LevelIndicatorBundle.getString("Default_Name") + " " + LevelIndicator.NumberOfObjectsAdded++);

		_step = 0;
		_fullColor = DEFAULT_FULL_COLOR;
		this.beginInit();
		// Sets 20x80 bounds centred on the location, with the corner at (-10,-40).
		this.setBounds(new Area(-10, -40, 20, 80));
		this.endInit();

		_propertyPainter = new PropertyPainter();
	}

	public static LevelIndicator createDefault(IAnimationContainer animationContainer, IModel model)
	{
		LevelIndicator levelIndicator = new LevelIndicator(animationContainer, model);

		// The pedal is constructed with the indicator, and this method keeps no reference to it.
		new LevelIndicatorPedal(animationContainer, levelIndicator);

		levelIndicator.setSelection(ResizePedalHandleMoveSelection.create(levelIndicator));
		levelIndicator.setValuesBand(LevelIndicatorValuesBand.getInstance(model));

		return levelIndicator;
	}

	public Color getFullColor()
	{
		return _fullColor;
	}

	public void setFullColor(Color fullColor)
	{
		_fullColor = fullColor;
		this.repaint();
	}

	@Override
	public void paint(Graphics2D graphics)
	{
		// The gauge is drawn first so that the base class drawing ends up on top.
		this.paintObject(graphics, this.getBoundsArea(), this.getGraphicsLocation(), getGraphicsAbsolutePosition(), 255);
		super.paint(graphics);
	}

	/**
	 * Drawing order matters here: background, fill, border, limits, then the label, each painted
	 * over the previous layers.
	 */
	protected void paintObject(Graphics2D graphics, IArea boundsArea, Point graphicsLocation, Point graphicsAbsolutePosition, int transparency)
	{
		Rectangle boundingRectangle = getBoundingAreaRectangle();

		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		graphics.setColor(this.getBackgroundColor());
		graphics.fillRect(boundingRectangle.x, boundingRectangle.y, boundingRectangle.width, boundingRectangle.height);

		this.paintFull(graphics, boundingRectangle);
		this.paintBorders(graphics, boundingRectangle);
		if (this.getAreLimitsVisible()) this.paintLimits(graphics, boundingRectangle);
		this.paintProperty(graphics, boundingRectangle);
	}

	private void paintProperty(Graphics2D graphics, Rectangle boundingRectangle)
	{
		int full = this.getFullPosition();
		// For bounds with y=100, height 80 and full 30, the label starts 8 px left of the bar at
		// y=150.
		Point position = new Point(boundingRectangle.x - 8, boundingRectangle.y + boundingRectangle.height - full);

		_propertyPainter.paint(graphics, position, _property, _model.getDecimalPlaces(), _model.getExponentialThreshold(), _model.getAreCasesEnabled(),
								getIsPropertyNameVisible(), getIsPropertyValueVisible(), false, false);

	}

	private void paintLimits(Graphics2D graphics, Rectangle boundingRectangle)
	{
		// Both limits are shown rounded up to two decimal places.
		String maximumString = _maximum.roundUpToTwoDecimalDigits().toString();
		String minimumString = _minimum.roundUpToTwoDecimalDigits().toString();

		graphics.setColor(DEFAULT_LIMITS_COLOR);

		VerticallyCenteredText maximumText = new VerticallyCenteredText(maximumString, graphics);
		VerticallyCenteredText minimumText = new VerticallyCenteredText(minimumString, graphics);

		// The maximum goes at the top edge and the minimum at the bottom edge, both 2 px to the
		// right of the bar.
		maximumText.setStartPosition(new Point(boundingRectangle.x + boundingRectangle.width + 2, boundingRectangle.y));
		minimumText.setStartPosition(new Point(boundingRectangle.x + boundingRectangle.width + 2, boundingRectangle.y + boundingRectangle.height));

		maximumText.paint();
		minimumText.paint();
	}

	private void paintFull(Graphics2D graphics, Rectangle boundingRectangle)
	{
		int full = getFullPosition();
		int zero = getZeroPosition();
		Rectangle fullRectangle;
		GradientPaint paintMode;

		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Example with y=100, height 80 and zero 20: full 50 fills y 130 to 160, while full 10
		// fills y 160 to 170 with the darker gradient. The gradient spans the whole bounds, not
		// just the filled part.
		if (full >= zero)
		{
			fullRectangle = new Rectangle(boundingRectangle.x, boundingRectangle.y + boundingRectangle.height - full, boundingRectangle.width, full - zero);
			paintMode = new GradientPaint(boundingRectangle.x, boundingRectangle.y, Color.WHITE, boundingRectangle.x + boundingRectangle.width, boundingRectangle.y + boundingRectangle.height, this.getFullColor());
		}
		else
		{
			fullRectangle = new Rectangle(boundingRectangle.x, boundingRectangle.y + boundingRectangle.height - zero, boundingRectangle.width, zero - full);
			paintMode = new GradientPaint(boundingRectangle.x, boundingRectangle.y, Color.WHITE.darker(), boundingRectangle.x + boundingRectangle.width, boundingRectangle.y + boundingRectangle.height, this.getFullColor().darker());
		}

		graphics.setPaint(paintMode);
		graphics.fillRect(fullRectangle.x, fullRectangle.y, fullRectangle.width, fullRectangle.height);
	}

	protected void paintBorders(Graphics2D graphics, Rectangle boundingRectangle)
	{
		graphics.setColor(this.getForegroundColor());
		// Graphics.drawRect outlines width+1 by height+1 pixels, so the border reaches one pixel
		// past the fill on the right and bottom.
		graphics.drawRect(boundingRectangle.x, boundingRectangle.y, boundingRectangle.width, boundingRectangle.height);
	}

	public double getStep()
	{
		return _step;
	}

	public void setStep(double step)
	{
		// Stores the value without repainting.
		_step = step;
	}

	public IPersister getPersister()
	{
		return new LevelIndicatorPersister(this);
	}

	public void fixedChanged()
	{
	}

	public void setValue(double value)
	{
		// Writes through to the shared property proxy; no local value is kept.
		_property.setValue(value);
	}

	@Override
	public int getLayer()
	{
		return LEVEL_INDICATOR_LAYER;
	}

}
