/*
 * Shows a model property's name and value inside a white box outlined in the foreground colour, 80
 * by 20 and centred on the object's position. A property proxy tracks the term in the model; the
 * object listens to it and repaints when the value changes. When the object's own case changes, it
 * passes that case on to the proxy. Painting draws the box first, then hands the label to a
 * property painter that places it against the box's right side.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.Animator.IPropertyListener;
import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Animator.PropertyProxy;
import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.VariablePersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.VariableSelection;
import Cyrizo.WinUI.Animator.PropertyPainter;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Variables.VariablesValuesBand;
import Cyrizo.WinUI.LocaleInformation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * A box showing a term's name and current value, its text as tall as half the box.
 */
public class Variable extends RibbonBandObject implements IPropertyListener, IPersistable {
	/**
	 * Bound to the model when the object is built; the object is registered as its listener, so
	 * value changes reach propertyChanged.
	 */
	private IPropertyProxy _property;
	private PropertyPainter _propertyPainter;

	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle VariableBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/variablePropertiesTask");

	public Variable(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		setName(VariableBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		setBackgroundColor(Color.WHITE);
		setForegroundColor(Color.LIGHT_GRAY);
		// Centred on the position: x runs from -40 to 40 and y from -10 to 10.
		setBounds(new Area(-40, -10, 80, 20));
		_property = new PropertyProxy(model);
		_property.addListener(this);
		_propertyPainter = new PropertyPainter();
	}

	public static Variable create(IAnimationContainer animationContainer, IModel model) {
		Variable variable = new Variable(animationContainer, model);
		variable.setSelection(VariableSelection.create(variable));
		variable.setValuesBand(VariablesValuesBand.getInstance());
		return variable;
	}

	public IPropertyProxy getProperty() {
		return _property;
	}

	@Override
	public void paint(Graphics2D graphics) {
		super.paint(graphics);
		Rectangle box = getBoundingAreaRectangle();
		graphics.setColor(getBackgroundColor());
		// The fill comes before the outline, so the border is drawn over the background.
		graphics.fillRect(box.x, box.y, box.width, box.height);
		graphics.setColor(getForegroundColor());
		graphics.drawRect(box.x, box.y, box.width, box.height);
		// Right-aligned, 4 pixels in from the box's right edge.
		_propertyPainter.setFontSize(box.height / 2);
		// The painter right-aligns text to this point and centres it vertically on it. A 20-pixel
		// box gets 10-point text. The flags ask for the name and the value, placed left of the
		// point and not below it.
		_propertyPainter.paint(graphics, new Point(box.x + box.width - 4, box.y + box.height / 2), _property, _model.getDecimalPlaces(),
				_model.getExponentialThreshold(), _model.getAreCasesEnabled(), true, true, true, false);
	}

	/**
	 * Called by the proxy when the bound value changes.
	 */
	public void propertyChanged() {
		repaint();
	}

	/**
	 * The box ignores this notification from the proxy.
	 */
	public void fixedChanged() {
	}

	@Override
	protected void onSituationChanged() {
		// Keeps the proxy reading the same case as the object, so the value shown follows the case
		// chosen for it.
		_property.setSituation(getSituation());
	}

	public IPersister getPersister() {
		return new VariablePersister(this);
	}

	@Override
	public int getLayer() {
		return VARIABLE_LAYER;
	}
}
