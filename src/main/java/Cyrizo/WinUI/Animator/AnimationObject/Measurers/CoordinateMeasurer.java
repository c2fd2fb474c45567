/*
 * Draws a marker that reads a point's coordinates relative to its origin. It draws a dashed line
 * from the origin location to the absolute position, a black "+" with a small circle at that
 * position, origin axes spanning the offset, and the x and y values over translucent white boxes.
 * Both public paint paths reach one private painter: one transforms a recorded PositionEntry
 * through the container's user-space transform, and the other uses the current graphics positions.
 * Setting a reading rescales an axis so that the current position shows that value. create also
 * attaches a move-location selection and the shared values band, which the constructor alone
 * leaves unset.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Measurers;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.CoordinateMeasurerPersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.PositionEntry;
import Cyrizo.WinUI.Animator.Core.Transform.IPointTransformer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.MoveLocationSelection;
import Cyrizo.WinUI.Animator.ElementWithPosition;
import Cyrizo.WinUI.Animator.PropertyPainter;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Measurers.CoordinateMeasurerValuesBand;
import Cyrizo.WinUI.Animator.Utils.DashedStroke;
import Cyrizo.WinUI.Animator.Utils.Shapes.ITwoPointShape;
import Cyrizo.WinUI.Animator.Utils.Shapes.LineSegment;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.util.ResourceBundle;

public class CoordinateMeasurer extends ElementWithPosition implements IPersistable {
	/**
	 * One line object is reused for every paint, and its two endpoints are reset each time before
	 * it is drawn.
	 */
	public ITwoPointShape _lineSegment;
	public static final Color DEFAULT_FOREGROUND_COLOR = CyrizoColorPallete.DARK_GRAY;
	PropertyPainter _propertyPainter;

	/**
	 * Subtracted from the label bounds' height, so the translucent box behind each value is
	 * shorter than the bounds the painter reports.
	 */
	int _valueBackground = 4;
	public static final int VALUE_FONT_SIZE = 11;

	/**
	 * Shared by all instances and incremented on every construction, never reset, so default names
	 * run "1", "2", and so on.
	 */
	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle MeasureCoordinatesBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/coordinateMeasurerPropertiesTask");

	public CoordinateMeasurer(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		setName(MeasureCoordinatesBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		setBackgroundColor(null);
		// An 8 by 8 area centred on the position, from -4 to +4 on each axis.
		setBounds(new Area(-4, -4, 8, 8));

		setForegroundColor(Color.BLACK);

		_lineSegment = new LineSegment();
		// This overrides the black set above, so the measurer starts with
		// DEFAULT_FOREGROUND_COLOR.
		setForegroundColor(DEFAULT_FOREGROUND_COLOR);
		_propertyPainter = new PropertyPainter();
		_propertyPainter.setFontSize(VALUE_FONT_SIZE);
		_propertyPainter.setFontColor(Color.BLACK);
	}

	public static CoordinateMeasurer create(IAnimationContainer animationContainer, IModel model) {
		CoordinateMeasurer coordinateMeasurer = new CoordinateMeasurer(animationContainer, model);
		coordinateMeasurer.setSelection(MoveLocationSelection.create(coordinateMeasurer));
		coordinateMeasurer.setValuesBand(CoordinateMeasurerValuesBand.getInstance());
		return coordinateMeasurer;
	}

	/**
	 * Used for a recorded entry: its location and absolute position are mapped to graphics points
	 * through the container's user-space transform before drawing.
	 */
	@Override
	protected void paintObject(Graphics2D graphics, PositionEntry positionEntry,int transparency,int iteration) {
		IPointTransformer userSpaceTransform = _animationContainer.getUserSpaceTransform();

		Point graphicsLocation = userSpaceTransform.getTransformedPoint(
				positionEntry.getLocation(), this);
		
		Point graphicsAbsolutePosition = userSpaceTransform.getTransformedPoint(positionEntry.getAbsolutePosition(), this);
		paintObject(graphics,graphicsLocation,graphicsAbsolutePosition);
	}

	@Override
	protected void paintObject(Graphics2D graphics) {
		paintObject(graphics,getGraphicsLocation(),getGraphicsAbsolutePosition());
	}
	
	/**
	 * The dashed stroke is set before the line is painted and restored before the cursor is drawn,
	 * so the cursor lines come out with the caller's original stroke.
	 */
	private void paintObject(Graphics2D graphics,Point graphicsLocation,Point graphicsAbsolutePosition) {

		Stroke originalStroke = graphics.getStroke(); // To reset later

		graphics.setStroke(new DashedStroke());

		// Dashed line between the origin and the measured point
		_lineSegment.setFirstPoint(new Point2D.Double(graphicsLocation.x,graphicsLocation.y));
		
		
		_lineSegment.setSecondPoint(new Point2D.Double(graphicsAbsolutePosition.x, graphicsAbsolutePosition.y));

		graphics.setColor(getForegroundColor());
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		_lineSegment.paint(graphics);
		
		graphics.setStroke(originalStroke); // Reset to original state

		drawCursor(graphicsAbsolutePosition, graphics);
	}
	
	/**
	 * Arms span 4 to 9 px from the centre. dotDiameter = 4*2 - 3*2 = 2 is the oval's width and
	 * height, boxed from centre - 1, so it circles the centre.
	 */
	private void drawCursor(Point graphicsAbsolutePosition, Graphics2D graphics) {

		int cursorLineWidth = 5;
		int cursorLineDistanceFromCenter = 4;
		int dotDistanceFromCursorLines = 3;
		
		int dotDiameter = (cursorLineDistanceFromCenter * 2 - dotDistanceFromCursorLines * 2);
		// "+" cursor


		Color originalColor = graphics.getColor();

		// The cursor is black whatever the foreground colour is, and the caller's colour is
		// restored at the end.
		graphics.setColor(Color.BLACK);

		graphics.drawLine(graphicsAbsolutePosition.x - cursorLineDistanceFromCenter - cursorLineWidth, graphicsAbsolutePosition.y, 
				graphicsAbsolutePosition.x - cursorLineDistanceFromCenter, graphicsAbsolutePosition.y);
		graphics.drawLine(graphicsAbsolutePosition.x + cursorLineDistanceFromCenter, graphicsAbsolutePosition.y, 
				graphicsAbsolutePosition.x + cursorLineDistanceFromCenter + cursorLineWidth, graphicsAbsolutePosition.y);
		graphics.drawLine(graphicsAbsolutePosition.x, graphicsAbsolutePosition.y - cursorLineDistanceFromCenter - cursorLineWidth, 
				graphicsAbsolutePosition.x, graphicsAbsolutePosition.y - cursorLineDistanceFromCenter);
		graphics.drawLine(graphicsAbsolutePosition.x, graphicsAbsolutePosition.y + cursorLineDistanceFromCenter, 
				graphicsAbsolutePosition.x, graphicsAbsolutePosition.y + cursorLineDistanceFromCenter + cursorLineWidth);

		graphics.drawOval(graphicsAbsolutePosition.x - cursorLineDistanceFromCenter + dotDistanceFromCursorLines, graphicsAbsolutePosition.y - cursorLineDistanceFromCenter+dotDistanceFromCursorLines, 
				dotDiameter, dotDiameter);

		graphics.setColor(originalColor);
	}

	public IPersister getPersister() {
		return new CoordinateMeasurerPersister(this);
	}

	@Override
	protected void paintOriginAxes(Graphics2D graphics) {
		Point graphicsLocation = getGraphicsLocation();

		Point graphicsAbsolutePosition = getGraphicsAbsolutePosition();

		_xAxis.setLocation(graphicsLocation);
		// Magnitudes are signed offsets: with the origin at x 100 and the point at x 160 the x
		// axis gets 60, and a point to the left of the origin gives a negative value.
		_xAxis.setMagnitude(graphicsAbsolutePosition.x - graphicsLocation.x);

		_yAxis.setLocation(graphicsLocation);
		_yAxis.setMagnitude(graphicsAbsolutePosition.y - graphicsLocation.y);

		graphics.setColor(_locationAxisColor);
		_xAxis.paint(graphics);
		_yAxis.paint(graphics);
	}

	@Override
	protected void paintXPropertyString(Graphics2D graphics) {
		// The x value sits at the measured point's x and 4 px below the origin's y, so it labels
		// the x axis under the point.
		Point position = new Point(getGraphicsAbsolutePosition().x,
				getGraphicsLocation().y + 4);
		Rectangle textBackGround = _propertyPainter.getValueBounds(graphics, position, _positionXProperty,
							_model.getDecimalPlaces(), _model.getExponentialThreshold(),
							_model.getAreCasesEnabled(), _isPropertyNameVisible, true, false, true);
		
		// White at alpha 100 of 255 shows the drawing faintly through the label background.
		graphics.setColor(new Color(255,255,255,100));
		graphics.fillRect(textBackGround.x - 1, textBackGround.y - 2, textBackGround.width + 1, textBackGround.height - _valueBackground);
		_propertyPainter.paint(graphics, position, _positionXProperty, _model
				.getDecimalPlaces(), _model.getExponentialThreshold(),
				_model.getAreCasesEnabled(), _isPropertyNameVisible, true, false, true);
	}

	@Override
	protected void paintYPropertyString(Graphics2D graphics) {
		// The y value sits 4 px left of the origin's x at the measured point's y, so it labels the
		// y axis beside the point.
		Point position = new Point(getGraphicsLocation().x-4, getGraphicsAbsolutePosition().y);
		
		Rectangle textBackGround = _propertyPainter.getValueBounds(graphics, position, _positionYProperty,
				_model.getDecimalPlaces(), _model.getExponentialThreshold(),
				_model.getAreCasesEnabled(), _isPropertyNameVisible, true, false, true);
		
		graphics.setColor(new Color(255,255,255,100));
		graphics.fillRect(textBackGround.x - 1, textBackGround.y - 1, textBackGround.width, textBackGround.height - _valueBackground);
		
		_propertyPainter.paint(graphics, position, _positionYProperty, _model
				.getDecimalPlaces(), _model.getExponentialThreshold(),
				_model.getAreCasesEnabled(), _isPropertyNameVisible, true, false, true);
	}

	public void setCurrentHorizontalReading(double currentHorizontalReading) {
		ExtendedDoublePoint oldReadValue = getPosition();
		double currentHorValue = oldReadValue.x;

		// The new scale is the position's x divided by the wanted reading: x 50 with a wanted
		// reading of 10 gives a scale of 5. In double arithmetic a reading of 0 gives an infinite
		// or NaN scale.
		setXScale(currentHorValue / currentHorizontalReading);
		// The position read before the scale change is applied again, so the scale change alters
		// what the point reads rather than the stored coordinates.
		setPosition(oldReadValue);
	}

	public double getCurrentHorizontalReading() {
		// Returns the value of the displayed x property, which can differ from the raw position
		// once the x scale is set.
		return _positionXProperty.getValue();
	}

	public double getCurrentVerticalReading() {
		return _positionYProperty.getValue();
	}

	public void setCurrentVerticalReading(double currentVerticalReading) {
		ExtendedDoublePoint oldReadValue = getPosition();
		double currentVerValue = getPosition().y;

		// Same calibration as the horizontal case, applied to y and the y scale.
		setYScale(currentVerValue / currentVerticalReading);
		setPosition(oldReadValue);
	}
	
	@Override
	public int getLayer() {
		// Puts measurers on their own drawing layer, using the constant named for measurers.
		return MEASURER_LAYER;
	}
}
