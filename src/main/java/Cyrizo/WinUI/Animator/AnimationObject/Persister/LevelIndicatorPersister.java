/*
 * Persists a level indicator under the key bar, with a default size of 20 by 80, adding only its
 * full colour to what PropertyIndicatorPersister writes.
 */
package Cyrizo.WinUI.Animator.AnimationObject.Persister;

import Cyrizo.WinUI.Animator.AnimationObject.LevelIndicator;

import org.w3c.dom.Node;

public class LevelIndicatorPersister extends PropertyIndicatorPersister {
	LevelIndicator _levelIndicator;

	public LevelIndicatorPersister(LevelIndicator levelIndicator) {
		super(levelIndicator, "bar", 20, 80);
		_levelIndicator = levelIndicator;
	}

	protected void saveIndicator(Node node) {
		// Called by saveObject between the limits flag and the property.
		_persistableHelper.saveColor(node, "FullColor", _levelIndicator.getFullColor());
	}

	protected void loadIndicator(Node node) {
		_levelIndicator.setFullColor(_persistableHelper.loadColor(node, "FullColor"));
	}
}
