/*
 * Draws an element whose on-screen position is bound to two numeric property proxies, one for x
 * and one for y, and adds axes, dashed projection lines, property labels, a trajectory and
 * stroboscopic copies around it. The element listens to both proxies, and each change runs
 * onPropertysChanged, which replaces infinite or NaN values and passes the point to the base class
 * position. The tracked axis extents grow in onPositionChanged and are rebuilt from the location
 * and the current position whenever a proxy is swapped, the location moves or the controller
 * resets. The extents are always clamped to the container bounds. Trajectory and stroboscopy read
 * past positions from a PaintableContainerHistory indexed by the calculation engine's iteration.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.Animator.IPropertyListener;
import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Animator.PropertyProxy;
import Cyrizo.Core.Controller.ControllerListenerAdapter;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.PaintableContainerHistory;
import Cyrizo.WinUI.Animator.Core.PositionEntry;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.Core.Transform.IPointTransformer;
import Cyrizo.WinUI.Animator.Utils.DashedStroke;
import Cyrizo.WinUI.Animator.Utils.Shapes.LineWithArrow;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;
import Cyrizo.WinUI.Utils.GraphicsUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;

public class ElementWithPosition extends RibbonBandObject
		implements IPropertyListener,
					IElementWithPosition
{
	public enum StrokeType { POINT_STROKE, LINE_STROKE }
	/**
	 * Value put in place of an infinite coordinate in onPropertysChanged; it is a non-final
	 * static, so changing it affects every instance.
	 */
	public static double INFINITE_POSITION = 0;
	/**
	 * Value put in place of a NaN coordinate in onPropertysChanged; like INFINITE_POSITION it is
	 * shared by all instances.
	 */
	public static double NOT_A_NUMBER_POSITION = 0;
	/**
	 * Initial stroboscopy step: a copy is drawn at each iteration index divisible by the step, so
	 * with 10 the copies fall on iterations 0, 10, 20 and so on.
	 */
	public static int DEFAULT_STROBOSCOPY_STEP = 10;
	protected IPropertyProxy _positionXProperty;
	protected IPropertyProxy _positionYProperty;
	protected boolean _isPropertyNameVisible;
	protected boolean _isNameVisible;
	private boolean _isPropertyValueVisible;
	protected boolean _isAxesVisible;
	protected boolean _showTrajectory;
	protected boolean _isStroboscopyVisible;
	
	private PropertyPainter _propertyPainter;
	
	Font _nameFont = new Font("Tahoma", Font.PLAIN, 10);
	/**
	 * Must not be zero, because paintStroboscopy takes the iteration index modulo this value and
	 * an int modulo zero throws ArithmeticException.
	 */
	int _stroboscopyStep;
	protected StrokeType _trajectoryStrokeType;
	Point _lastTrajectoryPoint;
	PaintableContainerHistory _paintableContainerHistory;
	public static Color DEFAULT_LOCATION_AXIS_COLOR = Color.LIGHT_GRAY;
	public static final Color PROJECTION_LINES_COLOR = Color.LIGHT_GRAY;

	/**
	 * The four extents are screen coordinates that the axes span; paintOriginAxes turns them into
	 * each axis's start point and length.
	 */
	int _maxAxesX;
	int _maxAxesY;
	int _minAxesX;
	int _minAxesY;
	/**
	 * Extra pixels added beyond each end of both axes; with the default 0 the axes end exactly at
	 * the extents.
	 */
	protected int _axesEndMargins = 0;
	protected Color _locationAxisColor = DEFAULT_LOCATION_AXIS_COLOR;
	protected LineWithArrow _xAxis;
	protected LineWithArrow _yAxis;
	protected boolean _areProjectionLinesVisible;
	
	public void setHistoryMaker(PaintableContainerHistory paintableContainerHistory) {
		_paintableContainerHistory = paintableContainerHistory;
	}

	public void setTrajectoryStrokeType(StrokeType strokeType) {
		_trajectoryStrokeType = strokeType;
		repaint();
	}
	
	public StrokeType getTrajectroryStrokeType() {
		return _trajectoryStrokeType;
	}

	public ElementWithPosition(IAnimationContainer animationContainer, IModel model) {
		this(animationContainer, model, new PropertyProxy(model), new PropertyProxy(model));
	}
	
	/**
	 * Full constructor: both proxies are made numeric and set to 30.0 before they are attached, so
	 * each new element starts at (30, 30) whatever values the proxies held.
	 */
	public ElementWithPosition(IAnimationContainer animationContainer, IModel model, 
								IPropertyProxy positionX, IPropertyProxy positionY) {
		super(animationContainer, model);

		// The extents start inverted so that the first Math.min or Math.max call takes the real
		// coordinate.
		_minAxesX = Integer.MAX_VALUE;
		_minAxesY = Integer.MAX_VALUE;
		_maxAxesX = Integer.MIN_VALUE;
		_maxAxesY = Integer.MIN_VALUE;

		// setPositionX calls onPropertysChanged before the y proxy is assigned; that method only
		// reads the proxies when isInitializing() is false, and this bracket keeps it from reading
		// the still-null y proxy.
		beginInit();
		positionX.setIsNumber(true);
		positionY.setIsNumber(true);
		positionX.setValue(30.0);
		positionY.setValue(30.0);
		setPositionX(positionX);
		setPositionY(positionY);		
		endInit();
		
		_stroboscopyStep = DEFAULT_STROBOSCOPY_STEP;
		_isStroboscopyVisible = false;
		_isNameVisible = false;
		_isPropertyNameVisible = true;
		_isPropertyValueVisible = true;
		_isAxesVisible = true;
		_areProjectionLinesVisible = true;
		_xAxis = new LineWithArrow();
		_xAxis.setAngle(0);
		_yAxis = new LineWithArrow();
		_yAxis.setAngle(Math.toRadians(90));
		_trajectoryStrokeType = StrokeType.LINE_STROKE;
				
		_propertyPainter = new PropertyPainter();
		// The history recorded here is what paintTrajectory and paintStroboscopy read by iteration
		// index.
		setHistoryMaker(new PaintableContainerHistory(model, this));

		// On a controller reset the extents shrink back to the span between the location and the
		// current position, which drops the range widened during the run.
		model.getController().addListener(new ControllerListenerAdapter() {
			@Override
            public void controllerReset() {
				resetAxesMaxAndMin();
			}});
	}
	
	@Override
	protected void doSetPosition(ExtendedDoublePoint newPosition)  {
		// an attempt of set the property values, based in a graphics location
		_positionXProperty.setValue(newPosition.x);
		_positionYProperty.setValue(newPosition.y);
	}

	public IPropertyProxy getPositionX() {
		return _positionXProperty;
	}

	/**
	 * Moves this listener from the old proxy to the new one so that only the current proxy drives
	 * the element. It then copies the value straight into _position.x, rebuilds the extents and
	 * recomputes the position.
	 */
	public void setPositionX(IPropertyProxy value) {
		if (_positionXProperty != null)
			_positionXProperty.removeListener(this);
		
		_positionXProperty = value;
		_positionXProperty.addListener(this);
		_position.x = _positionXProperty.getValue(); 
		resetAxesMaxAndMin();
		
		onPropertysChanged();
	}

	public IPropertyProxy getPositionY() {
		return _positionYProperty;
	}
	
	public void setPositionY(IPropertyProxy value) {
		if (_positionYProperty != null)
			_positionYProperty.removeListener(this);

		_positionYProperty = value;
		_positionYProperty.addListener(this);
		_position.y = _positionYProperty.getValue();
		resetAxesMaxAndMin();

		onPropertysChanged();
	}
	
	/**
	 * Passes the element's situation on to both proxies so that they read their values in the same
	 * situation.
	 */
	@Override
	protected void onSituationChanged() {
		_positionXProperty.setSituation(getSituation());
		_positionYProperty.setSituation(getSituation());
	}

	public void setIsNameVisible(boolean visible) {
		_isNameVisible = visible;
		repaint();
	}
	
	public boolean getIsNameVisible() {
		return _isNameVisible;
	}
	
	public int getStroboscopyStep() {
		return _stroboscopyStep;
	}
	
	public void setStroboscopyStep(int step) {
		_stroboscopyStep = step;
		repaint();
	}

	public void setAreProjectionLinesVisible(boolean visible) {
		_areProjectionLinesVisible = visible;
		repaint();
	}
	
	public boolean getAreProjectionLinesVisible() {
		return _areProjectionLinesVisible;
	}
	
	public void setIsPropertyNameVisible(boolean isVisible) {
		_isPropertyNameVisible = isVisible;
		repaint();
	}
	
	public boolean getIsPropertyNameVisible() {
		return _isPropertyNameVisible;
	}

	public void setIsPropertyValueVisible(boolean isVisible) {
		_isPropertyValueVisible = isVisible;
		repaint();
	}

	public boolean getIsPropertyValueVisible() {
		return _isPropertyValueVisible;
	}
	
	public void setIsAxesVisible(boolean isAxesVisible) {
		_isAxesVisible = isAxesVisible;
		repaint();
	}
	
	public boolean getIsAxesVisible() {
		return _isAxesVisible;
	}

	public boolean getIsTrajectoryVisible() {
		return _showTrajectory;
	}

	public void setIsTrajectoryVisible(boolean value) {
		_showTrajectory = value;
		repaint();
	}

	public boolean getIsStroboscopyVisible() {
		return _isStroboscopyVisible;
	}

	public void setIsStroboscopyVisible(boolean value) {
		_isStroboscopyVisible = value;
	}
	
	public void propertyChanged() {
		onPropertysChanged();
	}

	/**
	 * Fixed-state changes of the proxies do not affect this element.
	 */
	public void fixedChanged() {
	}
	
	/**
	 * Replaces infinite coordinates with INFINITE_POSITION and NaN with NOT_A_NUMBER_POSITION,
	 * both 0 by default, so an x of 1/0.0 is placed at 0. It calls the base doSetPosition rather
	 * than the override, because the override would write the point back into the proxies that
	 * just supplied it.
	 */
	protected void onPropertysChanged() {
		if (!isInitializing()) {
			double positionX = _positionXProperty.getValue();
			double positionY = _positionYProperty.getValue();
			
			if (Double.valueOf(positionX).isInfinite())
				positionX = INFINITE_POSITION;
			else if (Double.valueOf(positionX).isNaN())
				positionX = NOT_A_NUMBER_POSITION;
			
			if (Double.valueOf(positionY).isInfinite())
				positionY = INFINITE_POSITION; 
			else if (Double.valueOf(positionY).isNaN())
				positionY = NOT_A_NUMBER_POSITION;
			
			super.doSetPosition(new ExtendedDoublePoint(positionX, positionY));
		}
	}

	@Override
	protected void paintLocation(Graphics2D graphics) {
		super.paintLocation(graphics);

		// Projection lines and labels are drawn only while the axes are visible. The projection
		// lines are painted first so that the axes lie over them.
		if (_isAxesVisible) {
			if (_areProjectionLinesVisible)
				paintProjectionLines(graphics);
			paintOriginAxes(graphics);
			paintYPropertyString(graphics);
			paintXPropertyString(graphics);
		}
	}

	/**
	 * The x axis starts at _minAxesX minus the margin on the location's y, with length max minus
	 * min plus two margins. For example, min 40, max 200 and margin 0 give a line starting at 40
	 * with length 160. The y axis starts at _maxAxesY plus the margin, and its negative magnitude
	 * runs it back toward _minAxesY, so minY 50 and maxY 300 give a start at 300 with magnitude
	 * -250.
	 */
	protected void paintOriginAxes(Graphics2D graphics) {
		Point xAxisLocation = new Point(_minAxesX - _axesEndMargins, getGraphicsLocation().y);
        double magnitude = (_maxAxesX - _minAxesX) + _axesEndMargins * 2;
		_xAxis.setLocation(xAxisLocation);
		_xAxis.setMagnitude(magnitude);
		
		Point yAxisLocation = new Point(getGraphicsLocation().x, _maxAxesY + _axesEndMargins);
        magnitude = -(_maxAxesY - _minAxesY) - _axesEndMargins * 2; 
		_yAxis.setLocation(yAxisLocation);
		_yAxis.setMagnitude(magnitude);

        graphics.setColor(_locationAxisColor);
        _xAxis.paint(graphics);        
        _yAxis.paint(graphics);
	}

	@Override
	public void paint(Graphics2D graphics) {
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        	RenderingHints.VALUE_ANTIALIAS_ON);

		// The paint order puts the base drawing at the bottom, then the trajectory and the
		// stroboscopic copies, then the live object, with the name on top.
		super.paint(graphics);
		if (_showTrajectory) {
			paintTrajectory(graphics);	
		}
		
		if (_isStroboscopyVisible) {
			paintStroboscopy(graphics);
		}

		paintObject(graphics);

		if (_isNameVisible)
			paintName(graphics);		
	}

	/**
	 * Needs at least two history entries. It visits iterations from 0 up to the current iteration,
	 * excluding the current one, and draws each multiple of the step at transparency 50. At
	 * iteration 25 with step 10 that is iterations 0, 10 and 20.
	 */
	private void paintStroboscopy(Graphics2D graphics) {
		if (_paintableContainerHistory.getEntrySize() <= 1)
			return;
		
		for(int i=0;i < _model.getCalculationEngine().getIteration(); i++) {
			if (i % _stroboscopyStep == 0) {
				PositionEntry positionEntry = _paintableContainerHistory.getEntry(i);
				paintObject(graphics, positionEntry, 50, i);
			}
		}
	}

	/**
	 * Hook for subclasses to draw the live object; here it draws nothing.
	 */
	protected void paintObject(Graphics2D graphics) {
	}
	
	/**
	 * Hook for subclasses to draw a copy of the object at a recorded history entry with the given
	 * transparency.
	 */
	protected void paintObject(Graphics2D graphics, PositionEntry positionEntry, int transparency, int iteration) {
	}

	protected void paintTrajectory(Graphics2D graphics) {
		graphics.setColor(getForegroundColor());

		// The colour is set before the early return, so with one entry or none, or at the first
		// iteration, it still changes but nothing is drawn.
		if (_paintableContainerHistory.getEntrySize() <= 1 || _model.getCalculationEngine().getIteration() == 0)
			return;

		Point graphicsPreviousPoint;
		Point graphicsCurrentPoint;
		Point graphicsPoint;
		// History entries hold absolute positions, which this transform maps to screen points
		// before they are drawn.
		IPointTransformer pointTransformer = _animationContainer.getUserSpaceTransform();
        // In line mode, consecutive entries are joined from entry 0 up to entry iteration-1. In
        // point mode each entry gets a 2x2 dot centred on it.
        if (_trajectoryStrokeType == StrokeType.LINE_STROKE) {
            for(int i=1;i < _model.getCalculationEngine().getIteration(); i++) {
                graphicsPreviousPoint = pointTransformer.getTransformedPoint(_paintableContainerHistory.getEntry(i-1).getAbsolutePosition(), this);
                graphicsCurrentPoint = pointTransformer.getTransformedPoint(_paintableContainerHistory.getEntry(i).getAbsolutePosition(), this);
                graphics.drawLine(graphicsPreviousPoint.x, graphicsPreviousPoint.y, graphicsCurrentPoint.x, graphicsCurrentPoint.y);
            }
        }
        else if (_trajectoryStrokeType == StrokeType.POINT_STROKE) {
            for(int i=0;i < _model.getCalculationEngine().getIteration(); i++) {
		        graphicsPoint = pointTransformer.getTransformedPoint(_paintableContainerHistory.getEntry(i).getAbsolutePosition(), this);
				graphics.fillOval(graphicsPoint.x - 1, graphicsPoint.y - 1, 2, 2);
            }
		}

        // The trace then reaches from the newest recorded entry to the live position. At iteration
        // 5, for example, entries 0 to 4 are joined by four segments and entry 4 is joined to the
        // current position.
        Point lastHistoryPoint = pointTransformer.getTransformedPoint(_paintableContainerHistory.getEntry(_model.getCalculationEngine().getIteration() - 1).getAbsolutePosition(), this);
        paintCurrentTrajectoryLine(graphics, lastHistoryPoint);
	}

	/**
	 * In point mode the last trajectory point is not used and only the current position gets a
	 * dot.
	 */
	private void paintCurrentTrajectoryLine(Graphics2D graphics, Point lastTrajectoryPoint) {
		Point graphicsCurrentAbsPosition = getGraphicsAbsolutePosition();
		if (_trajectoryStrokeType == StrokeType.LINE_STROKE) {
			graphics.drawLine(lastTrajectoryPoint.x, lastTrajectoryPoint.y, graphicsCurrentAbsPosition.x, graphicsCurrentAbsPosition.y);
		}
		else if (_trajectoryStrokeType == StrokeType.POINT_STROKE) {
			graphics.fillOval(graphicsCurrentAbsPosition.x - 1, graphicsCurrentAbsPosition.y - 1, 2, 2);
		}
    }

	/**
	 * A horizontal dashed line runs at the element's y from the location's x, and a vertical one
	 * runs at the element's x from the location's y. Both are trimmed by GraphicsUtils. The
	 * original stroke is restored afterwards so that later drawing is not dashed, but the colour
	 * is left as set.
	 */
	protected void paintProjectionLines(Graphics2D graphics) {
		Point graphicsLocation = getGraphicsLocation();
		Point graphicsAbsolutePosition = getGraphicsAbsolutePosition();
		
		Line2D.Double yProjectionLine = new  Line2D.Double();
		Line2D.Double xProjectionLine = new  Line2D.Double();
		xProjectionLine.y1 = xProjectionLine.y2 = graphicsAbsolutePosition.y;
		xProjectionLine.x1 = graphicsLocation.x;
		xProjectionLine.x2 = graphicsAbsolutePosition.x;
		yProjectionLine.x1 = yProjectionLine.x2 = graphicsAbsolutePosition.x;
		yProjectionLine.y1 = graphicsLocation.y;
		yProjectionLine.y2 = graphicsAbsolutePosition.y;
		GraphicsUtils.trimProjectionLine(xProjectionLine);
		GraphicsUtils.trimProjectionLine(yProjectionLine);

		Stroke originalStroke = graphics.getStroke();

		graphics.setColor(PROJECTION_LINES_COLOR);
        graphics.setStroke(new DashedStroke());
		graphics.draw(xProjectionLine);
		graphics.draw(yProjectionLine);

		graphics.setStroke(originalStroke);
	}

	/**
	 * The name is placed at the location shifted by the position, with y subtracted, so a positive
	 * y moves it up the screen. It is centred horizontally by half its text width and drawn 5
	 * pixels lower.
	 */
	private void paintName(Graphics2D graphics) {
		Point position = new Point(
				(int)(getGraphicsLocation().x + getPosition().x), 
				(int)(getGraphicsLocation().y - getPosition().y));

		graphics.setColor(Color.gray);

		FontMetrics metrics = graphics.getFontMetrics(_nameFont);
        graphics.setFont(_nameFont);
		graphics.drawString(getName(), position.x - metrics.stringWidth(getName()) / 2, position.y + 5);
	}
	
	protected void paintXPropertyString(Graphics2D graphics) {
		// The x label sits under the x axis, 2 pixels below the location's y, at the element's
		// screen x.
		Point position = new Point(getGraphicsAbsolutePosition().x, getGraphicsLocation().y + 2);

		_propertyPainter.paint(graphics, position, 
				_positionXProperty, _model.getDecimalPlaces(), _model.getExponentialThreshold(), _model.getAreCasesEnabled(),
				_isPropertyNameVisible, _isPropertyValueVisible, false, true);
	}

	protected void paintYPropertyString(Graphics2D graphics) {
		// The y label sits 2 pixels left of the y axis, at the element's screen y.
		Point position = new Point(getGraphicsLocation().x - 2, getGraphicsAbsolutePosition().y);
		
		_propertyPainter.paint(graphics, position, 
				_positionYProperty, _model.getDecimalPlaces(), _model.getExponentialThreshold(), _model.getAreCasesEnabled(),
				_isPropertyNameVisible, _isPropertyValueVisible, true, false);
	}

	/**
	 * Widens the extents to include the new position. Only the y update clamps, and it runs last,
	 * so both axes end up clamped.
	 */
	@Override
	protected void onPositionChanged(ExtendedDoublePoint newPosition) {
		super.onPositionChanged(newPosition);
		updateXAxesMinAndMax();
		updateYAxesMaxAndMin();
	}

	private void updateXAxesMinAndMax() {
		int xPosition = (getGraphicsAbsolutePosition().x);
		_maxAxesX = Math.max(_maxAxesX, xPosition);
		_minAxesX = Math.min(_minAxesX, xPosition);
	}

	private void updateYAxesMaxAndMin() {
		int yPosition = getGraphicsAbsolutePosition().y;
		_maxAxesY = Math.max(_maxAxesY, yPosition);
		_minAxesY = Math.min(_minAxesY, yPosition);
		
		cropAxesMaxAndMinToAnimationSize();
	}

	/**
	 * Limits the maximum extents to the container's width and height and the minimum extents to 0.
	 * For example, a height of 400 turns a maxY of 520 into 400.
	 */
	private void cropAxesMaxAndMinToAnimationSize() {
		int animationHeight = _animationContainer.getBounds().getBounds().height;
		int animationWidth = _animationContainer.getBounds().getBounds().width;
		
        _maxAxesY = (_maxAxesY > animationHeight) ? animationHeight : _maxAxesY;
        _maxAxesX = (_maxAxesX > animationWidth) ? animationWidth : _maxAxesX;

		_minAxesY = (_minAxesY < 0) ? 0 : _minAxesY;
		_minAxesX = (_minAxesX < 0) ? 0 : _minAxesX;
    }
	
	/**
	 * The extents are measured from the location, so a moved location makes them stale and they
	 * are rebuilt.
	 */
	@Override
	protected void onLocationChanged() {
		super.onLocationChanged();
		resetAxesMaxAndMin();
	}
	
	/**
	 * Rebuilds the extents so that they span exactly between the location and the current
	 * position. For example, location (100, 300) and position (250, 120) give x from 100 to 250
	 * and y from 120 to 300 before clamping.
	 */
	private void resetAxesMaxAndMin() {
		int xLocation = getGraphicsLocation().x;
		int yLocation = getGraphicsLocation().y;
		int xAbsolutePosition = getGraphicsAbsolutePosition().x;
		int yAbsolutePosition = getGraphicsAbsolutePosition().y;
		
		_maxAxesX = Math.max(xAbsolutePosition, xLocation);
		_maxAxesY = Math.max(yAbsolutePosition, yLocation);

		_minAxesX = Math.min(xAbsolutePosition, xLocation);
		_minAxesY = Math.min(yAbsolutePosition, yLocation);
    
		cropAxesMaxAndMinToAnimationSize();
	}
}
