/*
 * Adds to the position panel a grid of attach boxes, rebuilt on each init from the objects in the
 * origin's animation container. Ticking a box attaches that object to the bound origin and
 * unticking detaches it. A cyclic attach is refused by unticking the box again. A box shows the
 * attach state as it was when built.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Origin;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Core.IRibbonBandObject;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.Exceptions.ComponentCyclicAttachException;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ElementWithPositionValuesComponent;
import Cyrizo.WinUI.Animator.Utils.LayeredContainer;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The origin's X and Y terms, case and colour, and one box per other object on the canvas, ticked
 * when that object is attached to this origin.
 */
public class OriginValuesComponent extends ElementWithPositionValuesComponent {
	static ResourceBundle OriginBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/originPropertiesTask");

	/**
	 * Two rows, with as many columns as the count needs: 5 boxes give 3 columns, placed row by
	 * row.
	 */
	private JPanel _attachedPanel = new JPanel(new GridLayout(2, 0, 4, 1));

	public OriginValuesComponent() {
		super(OriginBundle.getString("Horizontal_Label"), OriginBundle.getString("Vertical_Label"));
		_attachedPanel.setOpaque(false);
		addColumn(label(OriginBundle.getString("Attached_Label")), new JLabel());
		// Added straight to the top panel rather than as a column, so its width follows the number
		// of boxes.
		getTopPanel().add(_attachedPanel);
	}

	@Override
	public void init(RibbonBandObject animationObject, IModel model) {
		super.init(animationObject, model);
		// Old boxes go first, since each init builds a new set for the newly bound origin.
		_attachedPanel.removeAll();
		LayeredContainer components = animationObject.getAnimationContainer().getComponents();
		for (int i = 0; i < components.size(); i++)
			if (components.get(i) instanceof IRibbonBandObject && components.get(i) != animationObject)
				addAttachedCheckBox((IRibbonBandObject) components.get(i));
		_attachedPanel.revalidate();
	}

	private void addAttachedCheckBox(final IRibbonBandObject object) {
		final JCyrizoCheckBox checkBox = new JCyrizoCheckBox();
		checkBox.setText(object.getName());
		checkBox.setSelected(object.getComponentToAttachTo() == _element);
		checkBox.addActionListener(e -> {
			try {
				// Passing null detaches the object from whatever it was attached to.
				object.attachToComponent(checkBox.isSelected() ? _element : null);
			} catch (ComponentCyclicAttachException ex) {
				checkBox.setSelected(false);
			}
		});
		_attachedPanel.add(checkBox);
	}
}
