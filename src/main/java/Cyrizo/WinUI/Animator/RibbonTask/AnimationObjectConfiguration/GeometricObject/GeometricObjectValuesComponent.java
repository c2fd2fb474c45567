/*
 * Edits a geometric object's shape alongside the position controls handled by the parent panel.
 * The shape list is built once in the constructor. init first passes the object to the parent's
 * init, then selects its shape with _isUpdating set, so that the selection is not written back.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.GeometricObject;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.GeometricObject;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ElementWithPositionValuesComponent;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import java.util.ResourceBundle;

/**
 * The second point's X and Y terms, case and colour, and the shape; the items are in the order of
 * GeometricObject.ShapeType.
 */
public class GeometricObjectValuesComponent extends ElementWithPositionValuesComponent {
	static ResourceBundle GeometricObjectBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/geometricObjectPropertiesTask");

	private JCyrizoComboBox _shapeComboBox = new JCyrizoComboBox();

	public GeometricObjectValuesComponent() {
		super(GeometricObjectBundle.getString("Horizontal_Label"), GeometricObjectBundle.getString("Vertical_Label"));
		_shapeComboBox.addItem(GeometricObjectBundle.getString("Segment_Label"));
		_shapeComboBox.addItem(GeometricObjectBundle.getString("Line_Label"));
		_shapeComboBox.addItem(GeometricObjectBundle.getString("Circle_Label"));
		_shapeComboBox.addItem(GeometricObjectBundle.getString("Line_And_Circle_Label"));
		addColumn(label(GeometricObjectBundle.getString("Shape_Label")), _shapeComboBox);
		// The combo index is used directly as a ShapeType ordinal, and init uses ordinal() the
		// other way, so items and constants must stay one to one: with four items, index 3 selects
		// values()[3].
		_shapeComboBox.addActionListener(e -> {
			if (!_isUpdating)
				((GeometricObject) _element).setShapeType(GeometricObject.ShapeType.values()[_shapeComboBox.getSelectedIndex()]);
		});
	}

	@Override
	public void init(RibbonBandObject animationObject, IModel model) {
		super.init(animationObject, model);
		// Guard raised because setSelectedIndex can fire the action listener above, which would
		// otherwise send the same shape back to the object.
		_isUpdating = true;
		_shapeComboBox.setSelectedIndex(((GeometricObject) animationObject).getShapeType().ordinal());
		_isUpdating = false;
	}
}
