/*
 * Persists a coordinate measurer under the key measureCoordinates: its X and Y scales as doubles,
 * then the colour and position terms that ElementWithPositionPersister writes.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Measurers.CoordinateMeasurer;

import org.w3c.dom.Node;

public class CoordinateMeasurerPersister extends ElementWithPositionPersister {
	CoordinateMeasurer _coordinateMeasurer;

	public CoordinateMeasurerPersister(CoordinateMeasurer coordinateMeasurer) {
		super(coordinateMeasurer, "measureCoordinates");
		_coordinateMeasurer = coordinateMeasurer;
	}

	/**
	 * Writes both scales, then lets the parent add the colour and both position terms to the same
	 * node.
	 */
	protected void saveObject(Node node) {
		_persistableHelper.saveDouble(node, "XScale", _coordinateMeasurer.getXScale());
		_persistableHelper.saveDouble(node, "YScale", _coordinateMeasurer.getYScale());
		super.saveObject(node);
	}

	protected void loadObject(Node node) {
		// The scales come first: the readings are the property values, which the scales convert.
		_coordinateMeasurer.setXScale(_persistableHelper.loadDouble(node, "XScale"));
		_coordinateMeasurer.setYScale(_persistableHelper.loadDouble(node, "YScale"));
		super.loadObject(node);
	}
}
