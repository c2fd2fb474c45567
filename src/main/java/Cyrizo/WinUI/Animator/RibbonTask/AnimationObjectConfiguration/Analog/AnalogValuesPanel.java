/*
 * Adds to the shared property-indicator panel a combo box for the analog's shape, in one column
 * with the limits check box. The colour the base panel edits is mapped to the pointer colour.
 * Picking an index sets the AnalogType with that ordinal, and init does the reverse while
 * _isUpdating is set, so loading does not write back.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Analog;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Analog;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.PropertyIndicatorValuesComponent;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import java.awt.Color;
import java.util.ResourceBundle;

/**
 * The analog's term and case, its range, shape, pointer colour and whether the limits show.
 */
public class AnalogValuesPanel extends PropertyIndicatorValuesComponent {
	private JCyrizoComboBox _analogTypeComboBox = new JCyrizoComboBox();

	static ResourceBundle AnalogBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/analogPropertiesTask");

	public AnalogValuesPanel(IModel model) {
		super(AnalogBundle, model);
		// Items follow the order of Analog.AnalogType.
		for (String key : new String[] {"Clock", "Gauge", "Protactor"})
			_analogTypeComboBox.addItem(AnalogBundle.getString(key));
		addColumn(_analogTypeComboBox, _limitsCheckBox);
		// The combo index is used as the enum ordinal, so the items must keep the same order and
		// count as AnalogType.
		_analogTypeComboBox.addActionListener(e -> {
			if (!_isUpdating)
				((Analog) _propertyIndicator).setAnalogType(Analog.AnalogType.values()[_analogTypeComboBox.getSelectedIndex()]);
		});
	}

	@Override
	public void init(RibbonBandObject animationObject, IModel model) {
		super.init(animationObject, model);
		// Set after super.init, so selecting the current shape does not run the listener's write
		// to the analog.
		_isUpdating = true;
		_analogTypeComboBox.setSelectedIndex(((Analog) animationObject).getAnalogType().ordinal());
		_isUpdating = false;
	}

	/**
	 * The colour the base panel edits is the analog's pointer colour.
	 */
	protected Color getColor() {
		return ((Analog) _propertyIndicator).getPointerColor();
	}

	protected void setColor(Color color) {
		((Analog) _propertyIndicator).setPointerColor(color);
	}
}
