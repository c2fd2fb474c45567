package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.OriginPersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.LocationSelection;
import Cyrizo.WinUI.Animator.ElementWithPosition;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Origin.OriginValuesBand;
import Cyrizo.WinUI.LocaleInformation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ResourceBundle;

/**
 * A frame of reference: x and y axes drawn at its location moved by its X and Y terms. Objects
 * attached to it take that point as their location, so they move with it.
 */
public class Origin extends ElementWithPosition implements IPersistable {
	public static final int AXIS_LENGTH = 30;

	/**
	 * Counts origins for their default names. It is shared by all of them and never reset.
	 */
	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle OriginBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/originPropertiesTask");

	public Origin(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		setName(OriginBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		setForegroundColor(Color.GRAY);
		// The axes are drawn by paintObject, not as the position's axes.
		setIsAxesVisible(false);
		_xAxis.setShowArrow(true);
		_yAxis.setShowArrow(true);
		// Both terms start at 0, so the axes are first drawn at the location itself.
		getPositionX().setValue(0);
		getPositionY().setValue(0);
		// Sized from AXIS_LENGTH, so changing that constant alters both the drawn axes and these
		// bounds.
		setBounds(new Area(0, -AXIS_LENGTH, AXIS_LENGTH, AXIS_LENGTH));
	}

	public static Origin create(IAnimationContainer animationContainer, IModel model) {
		Origin origin = new Origin(animationContainer, model);
		origin.setSelection(LocationSelection.create(origin));
		origin.setValuesBand(OriginValuesBand.getInstance());
		return origin;
	}

	@Override
	protected void paintObject(Graphics2D graphics) {
		// The axes start at the absolute position: the location moved by the X and Y terms.
		Point origin = getGraphicsAbsolutePosition();
		_xAxis.setLocation(origin);
		_xAxis.setMagnitude(AXIS_LENGTH);
		// Negative, so the y axis points up the screen.
		_yAxis.setLocation(origin);
		_yAxis.setMagnitude(-AXIS_LENGTH);
		// Both axes take the foreground colour.
		graphics.setColor(getForegroundColor());
		_xAxis.paint(graphics);
		_yAxis.paint(graphics);
	}

	public IPersister getPersister() {
		return new OriginPersister(this);
	}

	@Override
	public int getLayer() {
		return ORIGIN_LAYER;
	}
}
