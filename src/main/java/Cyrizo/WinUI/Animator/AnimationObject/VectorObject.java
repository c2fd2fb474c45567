/*
 * Draws an arrow 2 pixels wide, in the foreground colour, from the object's location (the tail) to
 * its absolute position (the tip). The tip comes from the element's X and Y terms, so the arrow
 * changes as those terms change. Its bounds are an 8-pixel square around the tip. Angle and length
 * are worked out again on each paint, not stored.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.VectorObjectPersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.MoveLocationSelection;
import Cyrizo.WinUI.Animator.ElementWithPosition;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Vector.VectorValuesBand;
import Cyrizo.WinUI.Animator.Utils.Shapes.LineWithArrow;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ResourceBundle;

/**
 * An arrow from its location to the point its X and Y terms give: the terms are its components.
 */
public class VectorObject extends ElementWithPosition implements IPersistable {
	/**
	 * Palette red, the first foreground colour of every new vector.
	 */
	public static final Color DEFAULT_COLOR = CyrizoColorPallete.RED;
	/**
	 * One arrow shape is reused on every paint; its location, angle and length are reset each
	 * time.
	 */
	private LineWithArrow _arrow;

	/**
	 * Shared by every vector, so default names count up across all of them.
	 */
	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle VectorBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/vectorPropertiesTask");

	public VectorObject(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		setName(VectorBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		setForegroundColor(DEFAULT_COLOR);
		// The tip's area, where the move handle takes it.
		setBounds(new Area(-4, -4, 8, 8));
		_arrow = new LineWithArrow();
		_arrow.setShowArrow(true);
		_arrow.setStrokeWidth(2);
	}

	public static VectorObject create(IAnimationContainer animationContainer, IModel model) {
		VectorObject vector = new VectorObject(animationContainer, model);
		vector.setSelection(MoveLocationSelection.create(vector));
		vector.setValuesBand(VectorValuesBand.getInstance());
		return vector;
	}

	@Override
	protected void paintObject(Graphics2D graphics) {
		Point tail = getGraphicsLocation();
		Point tip = getGraphicsAbsolutePosition();
		_arrow.setLocation(tail);
		// Uses graphics coordinates, where y grows downward: a tip 30 right of the tail and 40
		// above it gives atan2(-40, 30), about -0.93 radians, and a magnitude of 50.
		_arrow.setAngle(Math.atan2(tip.y - tail.y, tip.x - tail.x));
		_arrow.setMagnitude(tail.distance(tip));
		graphics.setColor(getForegroundColor());
		_arrow.paint(graphics);
	}

	public IPersister getPersister() {
		return new VectorObjectPersister(this);
	}

	@Override
	public int getLayer() {
		return VECTOR_LAYER;
	}
}
