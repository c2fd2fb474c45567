/*
 * Only labels the position panel for a vector, passing the horizontal and vertical labels from its
 * own bundle; all editing is inherited.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Vector;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ElementWithPositionValuesComponent;
import Cyrizo.WinUI.LocaleInformation;

import java.util.ResourceBundle;

/**
 * The vector's components (its X and Y terms), case and colour.
 */
public class VectorValuesComponent extends ElementWithPositionValuesComponent {
	static ResourceBundle VectorBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/vectorPropertiesTask");

	public VectorValuesComponent() {
		super(VectorBundle.getString("Horizontal_Label"), VectorBundle.getString("Vertical_Label"));
	}
}
