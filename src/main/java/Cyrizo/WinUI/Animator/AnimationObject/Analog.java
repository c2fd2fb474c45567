/*
 * A dial-style property indicator. One of three drawing objects, chosen by the analog type, paints
 * the dial, and a property painter writes the property's name and value below it. The factory
 * create builds the object, then attaches its resize/move selection and the values band for the
 * model. Each instance is named from a localized default followed by a counter shared by all
 * dials.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.AnalogPersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.ResizeMoveSelection;
import Cyrizo.WinUI.Animator.PropertyPainter;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Analog.AnalogValuesBand;
import Cyrizo.WinUI.Animator.Utils.AnalogObject;
import Cyrizo.WinUI.Animator.Utils.Clock;
import Cyrizo.WinUI.Animator.Utils.Gauge;
import Cyrizo.WinUI.Animator.Utils.Protactor;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.math.BigDecimal;
import java.util.ResourceBundle;

/**
 * A dial whose pointer shows a property between its minimum and maximum, drawn as a clock, a gauge
 * or a protactor.
 */
public class Analog extends PropertyIndicatorBase implements IPersistable {
	public enum AnalogType { CLOCK, GAUGE, PROTACTOR }
	public static final Color DEFAULT_POINTER_COLOR = CyrizoColorPallete.RED;

	private AnalogType _analogType;
	private AnalogObject _analogObject;
	private Color _pointerColor;
	private PropertyPainter _propertyPainter;

	/**
	 * Shared by every instance and never reset, so default names keep counting up, e.g. the third
	 * dial created is numbered 3.
	 */
	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle AnalogBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/analogPropertiesTask");

	public Analog(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		setName(AnalogBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		_pointerColor = DEFAULT_POINTER_COLOR;
		setForegroundColor(AnalogObject.DEFAULT_FOREGROUND_COLOR);
		setBackgroundColor(AnalogObject.DEFAULT_BACKGROUND_COLOR);
		setAnalogType(AnalogType.CLOCK);
		beginInit();
		setBounds(new Area(-30, -30, 60, 60));
		endInit();
		_propertyPainter = new PropertyPainter();
	}

	/**
	 * The constructor leaves the selection and the values band unset, and create attaches both.
	 */
	public static Analog create(IAnimationContainer animationContainer, IModel model) {
		Analog analog = new Analog(animationContainer, model);
		analog.setSelection(ResizeMoveSelection.create(analog));
		analog.setValuesBand(AnalogValuesBand.getInstance(model));
		return analog;
	}

	public AnalogType getAnalogType() {
		return _analogType;
	}

	public void setAnalogType(AnalogType analogType) {
		_analogType = analogType;
		// Each call builds a new drawing object for the type, dropping any state the previous one
		// held. Every value other than GAUGE and PROTACTOR, null included, falls back to a clock.
		if (analogType == AnalogType.GAUGE)
			_analogObject = new Gauge(this);
		else if (analogType == AnalogType.PROTACTOR)
			_analogObject = new Protactor(this);
		else
			_analogObject = new Clock(this);
		repaint();
	}

	public Color getPointerColor() {
		return _pointerColor;
	}

	public void setPointerColor(Color pointerColor) {
		_pointerColor = pointerColor;
		repaint();
	}

	/**
	 * Where the value zero lies in the range: 0 at the minimum, 1 at the maximum.
	 */
	public BigDecimal getZeroValuePercentage() {
		// The negated minimum divided by the domain size, e.g. a minimum of -20 and a domain size
		// of 100 give 0.2. A zero domain size produces an infinity or NaN, which
		// BigDecimal.valueOf rejects with a NumberFormatException.
		return BigDecimal.valueOf(-_minimum.doubleValue() / getDomainSize());
	}

	@Override
	public void paint(Graphics2D graphics) {
		Rectangle boundingRectangle = getBoundingAreaRectangle();
		_analogObject.paint(graphics, boundingRectangle, getBackgroundColor(), getForegroundColor());
		// The label sits 2 pixels under the dial, centred.
		Point position = new Point(boundingRectangle.x + boundingRectangle.width / 2, boundingRectangle.y + boundingRectangle.height + 2);
		_propertyPainter.paint(graphics, position, _property, _model.getDecimalPlaces(), _model.getExponentialThreshold(),
				_model.getAreCasesEnabled(), getIsPropertyNameVisible(), getIsPropertyValueVisible(), false, true);
		// The base paint runs last, so whatever it draws lies over both the dial and the label.
		super.paint(graphics);
	}

	public void fixedChanged() {
	}

	public IPersister getPersister() {
		return new AnalogPersister(this);
	}

	@Override
	public int getLayer() {
		return ANALOG_LAYER;
	}
}
