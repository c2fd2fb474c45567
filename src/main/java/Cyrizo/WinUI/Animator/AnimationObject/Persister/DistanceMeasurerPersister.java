/*
 * Persists a distance measurer under the key measureDistance: its X and Y scales as doubles, then
 * the colour and position terms that ElementWithPositionPersister writes.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.Measurers.DistanceMeasurer;

import org.w3c.dom.Node;

public class DistanceMeasurerPersister extends ElementWithPositionPersister {
	DistanceMeasurer _distanceMeasurer;

	public DistanceMeasurerPersister(DistanceMeasurer distanceMeasurer) {
		super(distanceMeasurer, "measureDistance");
		_distanceMeasurer = distanceMeasurer;
	}

	/**
	 * Writes both scales, then lets the parent add the colour and both position terms to the same
	 * node.
	 */
	protected void saveObject(Node node) {
		_persistableHelper.saveDouble(node, "XScale", _distanceMeasurer.getXScale());
		_persistableHelper.saveDouble(node, "YScale", _distanceMeasurer.getYScale());
		super.saveObject(node);
	}

	protected void loadObject(Node node) {
		// The scales come first: the reading is taken from the property values, which the scales convert.
		_distanceMeasurer.setXScale(_persistableHelper.loadDouble(node, "XScale"));
		_distanceMeasurer.setYScale(_persistableHelper.loadDouble(node, "YScale"));
		super.loadObject(node);
	}
}
