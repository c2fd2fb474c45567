/*
 * Specialises the indicator panel for a level indicator. Its own resource bundle supplies the
 * labels, the limits box goes in a final column, and the colour picker reads and writes the
 * indicator's full colour.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.LevelIndicator;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.LevelIndicator;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.PropertyIndicatorValuesComponent;
import Cyrizo.WinUI.LocaleInformation;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * The level indicator's term and case, its range, colour and whether the limits show.
 */
public class LevelIndicatorValuesComponent extends PropertyIndicatorValuesComponent {
	public LevelIndicatorValuesComponent(IModel model) {
		super(LocaleInformation.instance().getBundle("Cyrizo/WinUI/levelIndicatorPropertiesTask"), model);
		// An empty label on top keeps the limits box in the bottom row.
		addColumn(new JLabel(), _limitsCheckBox);
	}

	protected Color getColor() {
		return ((LevelIndicator) _propertyIndicator).getFullColor();
	}

	protected void setColor(Color color) {
		((LevelIndicator) _propertyIndicator).setFullColor(color);
	}
}
