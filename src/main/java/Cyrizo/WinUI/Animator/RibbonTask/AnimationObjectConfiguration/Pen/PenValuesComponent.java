/*
 * Keeps a writing box in step with the bound pen in both directions. Ticking the box sets the pen
 * writing, and as a pen listener the panel re-reads the state whenever the pen reports a change.
 * init moves that listener from the old pen to the new one.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Pen;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.IPenListener;
import Cyrizo.WinUI.Animator.AnimationObject.Pen;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ElementWithPositionValuesComponent;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;

import java.util.ResourceBundle;

import javax.swing.JLabel;

/**
 * The pen's X and Y terms, case and colour, and whether it writes.
 */
public class PenValuesComponent extends ElementWithPositionValuesComponent implements IPenListener {
	static ResourceBundle PenBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/penPropertiesTask");

	private JCyrizoCheckBox _writingCheckBox = new JCyrizoCheckBox();
	private Pen _pen;

	public PenValuesComponent() {
		super(PenBundle.getString("Horizontal_Label"), PenBundle.getString("Vertical_Label"));
		_writingCheckBox.setText(PenBundle.getString("Write_Label"));
		addColumn(_writingCheckBox, new JLabel());
		_writingCheckBox.addActionListener(e -> _pen.setIsWriting(_writingCheckBox.isSelected()));
	}

	@Override
	public void init(RibbonBandObject animationObject, IModel model) {
		// Unsubscribes from the previous pen first, while _pen still points to it, so a reused
		// panel follows only one pen.
		if (_pen != null)
			_pen.removePenListener(this);
		super.init(animationObject, model);
		_pen = (Pen) animationObject;
		_pen.addPenListener(this);
		penWritingChanged();
	}

	public void penWritingChanged() {
		_writingCheckBox.setSelected(_pen.getIsWriting());
	}
}
