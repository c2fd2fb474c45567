/*
 * A measuring element: a straight line from its location to its position, with the length printed
 * at the midpoint. The length comes from the X and Y position terms, and setCurrentReading
 * rescales both axes so that the same point reads as a chosen distance. Painting has two entry
 * points, one for the live state and one for a recorded position entry, and both lead into one
 * private routine.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Measurers;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.Engine.Value;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.DistanceMeasurerPersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.PositionEntry;
import Cyrizo.WinUI.Animator.Core.Transform.IPointTransformer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.MoveLocationSelection;
import Cyrizo.WinUI.Animator.ElementWithPosition;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Measurers.DistanceMeasurerValuesBand;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.ResourceBundle;

/**
 * Measures the distance from its location to its position: a line between the two ends with the
 * reading at its middle.
 */
public class DistanceMeasurer extends ElementWithPosition implements IPersistable {
	public static final Color DEFAULT_FOREGROUND_COLOR = CyrizoColorPallete.DARK_GRAY;
	public static final int VALUE_FONT_SIZE = 11;
	/**
	 * A single font per instance, used both to measure and to draw the reading.
	 */
	Font _valueFont = new Font("Tahoma", Font.PLAIN, VALUE_FONT_SIZE);

	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle DistanceMeasurerBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/distanceMeasurerPropertiesTask");

	public DistanceMeasurer(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		setName(DistanceMeasurerBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		setBackgroundColor(null);
		setBounds(new Area(-4, -4, 8, 8));
		setForegroundColor(DEFAULT_FOREGROUND_COLOR);
		setIsAxesVisible(false);
	}

	public static DistanceMeasurer create(IAnimationContainer animationContainer, IModel model) {
		DistanceMeasurer distanceMeasurer = new DistanceMeasurer(animationContainer, model);
		distanceMeasurer.setSelection(MoveLocationSelection.create(distanceMeasurer));
		distanceMeasurer.setValuesBand(DistanceMeasurerValuesBand.getInstance());
		return distanceMeasurer;
	}

	public double getDistanceValue() {
		// The Euclidean length of the two term values, e.g. values 3 and 4 give 5.
		return Math.hypot(_positionXProperty.getValue(), _positionYProperty.getValue());
	}

	/**
	 * Rescales both axes by the same factor so the reading becomes the given one. A zero reading
	 * gives an infinite or NaN scale.
	 */
	public void setCurrentReading(double currentReading) {
		// The position read before rescaling is written back once both scales have changed.
		ExtendedDoublePoint oldReadValue = getPosition();
		// For example, a distance of 10 with a requested reading of 5 gives a factor of 2, which
		// doubles both scales.
		double factor = getDistanceValue() / currentReading;

		setXScale(getXScale() * factor);
		setYScale(getYScale() * factor);
		setPosition(oldReadValue);
	}

	@Override
	protected void paintObject(Graphics2D graphics) {
		paintObject(graphics, getGraphicsLocation(), getGraphicsAbsolutePosition());
	}

	@Override
	protected void paintObject(Graphics2D graphics, PositionEntry positionEntry, int transparency, int iteration) {
		// A recorded entry holds user-space points, so both ends are mapped through the
		// container's user-space transform before drawing.
		IPointTransformer userSpaceTransform = _animationContainer.getUserSpaceTransform();
		paintObject(graphics, userSpaceTransform.getTransformedPoint(positionEntry.getLocation(), this),
				userSpaceTransform.getTransformedPoint(positionEntry.getAbsolutePosition(), this));
	}

	private void paintObject(Graphics2D graphics, Point graphicsLocation, Point graphicsAbsolutePosition) {
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setColor(getForegroundColor());
		graphics.drawLine(graphicsLocation.x, graphicsLocation.y, graphicsAbsolutePosition.x, graphicsAbsolutePosition.y);
		// A 5-pixel dot marks the position end, and the offset of 2 centres it on the point.
		graphics.fillOval(graphicsAbsolutePosition.x - 2, graphicsAbsolutePosition.y - 2, 5, 5);

		// The reading is centred on the middle of the line over a faint white box.
		String reading = Value.format(getDistanceValue(), _model.getDecimalPlaces(), _model.getExponentialThreshold());
		FontMetrics metrics = graphics.getFontMetrics(_valueFont);
		// Averaging the two ends after subtracting the text size centres the reading, e.g. ends at
		// x 10 and 110 with a 40-pixel reading give (120 - 40) / 2 = 40, so the text spans 40 to
		// 80 around the midpoint 60.
		int x = (graphicsLocation.x + graphicsAbsolutePosition.x - metrics.stringWidth(reading)) / 2;
		int y = (graphicsLocation.y + graphicsAbsolutePosition.y - metrics.getHeight()) / 2;
		// An alpha of 100 out of 255 makes the box a faint backing that keeps the text readable
		// over the line.
		graphics.setColor(new Color(255, 255, 255, 100));
		graphics.fillRect(x - 1, y, metrics.stringWidth(reading) + 2, metrics.getHeight());
		graphics.setColor(Color.BLACK);
		graphics.setFont(_valueFont);
		// drawString places text on its baseline, so adding the ascent puts the top of the text at
		// y.
		graphics.drawString(reading, x, y + metrics.getAscent());
	}

	public IPersister getPersister() {
		return new DistanceMeasurerPersister(this);
	}

	@Override
	public int getLayer() {
		return MEASURER_LAYER;
	}
}
