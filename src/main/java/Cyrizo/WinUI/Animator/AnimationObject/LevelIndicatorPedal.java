package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.PaintableContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.ComponentListenerAdapter;
import Cyrizo.WinUI.Animator.IPropertyIndicatorBase;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.math.BigDecimal;

/**
 * A marker on the right side of a level indicator, at the level of its value. It is a child of the
 * indicator, so it shares its location; moving it (through its selection handle) sets the value.
 */
public class LevelIndicatorPedal extends PaintableContainer implements IPedal
{
	LevelIndicator _levelIndicator;

	public LevelIndicatorPedal(IAnimationContainer animationContainer, LevelIndicator levelIndicator)
	{
		super(animationContainer);
		_levelIndicator = levelIndicator;
		// Uses the container's mouse, like the indicator it belongs to.
		setMouse(animationContainer.getMouse());
		setIsOriginVisible(false);
		setForegroundColor(Color.DARK_GRAY);
		beginInit();
		// Starts at the indicator's location, which it shares as its child.
		setLocation(levelIndicator.getLocation());
		setBounds(new Area(0, -5, 8, 11));
		endInit();

		// The pedal is recomputed on value, minimum and maximum changes, and when the indicator
		// moves or resizes.
		levelIndicator.setPedal(this);
		levelIndicator.addPropertyIndicatorListener(this);
		levelIndicator.add(this);
		levelIndicator.addComponentListener(new ComponentListenerAdapter() {
			public void positionChanged(Object sender) { updatePosition(); }
			public void boundsChanged(Object sender) { updatePosition(); }
		});
		// Placed once now, because no event has fired yet.
		updatePosition();
	}

	/**
	 * User-space height of the bottom of the indicator, relative to its location.
	 */
	private double getBottom()
	{
		// An indicator position y of 10 with a bounds bottom of 50 gives -40.
		return _levelIndicator.getPosition().y - _levelIndicator.getBounds().getBounds().getMaxY();
	}

	private void updatePosition()
	{
		Rectangle bounds = _levelIndicator.getBounds().getBounds();
		// x sits at the indicator's right edge. y is the bottom plus the fill height: -40 + 25 =
		// -15.
		super.doSetPosition(new ExtendedDoublePoint(_levelIndicator.getPosition().x + bounds.getMaxX(),
				getBottom() + _levelIndicator.getFullPosition()));
	}

	/**
	 * A new height sets the indicator's value; the value then places the pedal.
	 */
	@Override
	protected void doSetPosition(ExtendedDoublePoint newPosition)
	{
		try {
			// Rounded to whole units. On failure the trace is printed, and the pedal goes back to
			// the current level.
			_levelIndicator.setFullPosition((int)Math.round(newPosition.y - getBottom()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// updatePosition calls the base doSetPosition, so this override is not entered again.
		updatePosition();
	}

	/**
	 * The pedal is dragged through its selection handle, so presses on it go to the indicator.
	 */
	@Override
	protected boolean isMouseInside(Point position)
	{
		return false;
	}

	@Override
	public void paint(Graphics2D graphics)
	{
		Point point = getGraphicsAbsolutePosition();
		graphics.setColor(getForegroundColor());
		// A triangle pointing left, with its tip at the position and a base 8 pixels to the right
		// and 10 tall.
		graphics.fillPolygon(new int[] {point.x, point.x + 8, point.x + 8}, new int[] {point.y, point.y - 5, point.y + 5}, 3);
	}

	public double getOccupationPercentage()
	{
		// Taken from the indicator's value, so the pedal has no value of its own.
		return _levelIndicator.getPropertyValuePercentage().doubleValue();
	}

	public void setOccupationPercentage(double value)
	{
		try {
			// Failures are printed and not passed on.
			_levelIndicator.setDomainPercentage(BigDecimal.valueOf(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void valueChanged(IPropertyIndicatorBase propertyIndicator)
	{
		updatePosition();
	}

	public void maximumChanged(IPropertyIndicatorBase propertyIndicator)
	{
		updatePosition();
	}

	public void minimumChanged(IPropertyIndicatorBase propertyIndicator)
	{
		updatePosition();
	}

	@Override
	public int getLayer()
	{
		// Drawn on the indicator's layer.
		return LevelIndicator.LEVEL_INDICATOR_LAYER;
	}
}
