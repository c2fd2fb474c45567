package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoLabel;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A values band's panel: columns of two rows, and the term and case lists its objects follow. One
 * panel serves every object of a kind: init rebinds it.
 */
public abstract class ValuesComponent implements IAnimationObjectConfigurationPanel {
	/**
	 * Columns run left to right, 4 pixels apart, with no gap above or below.
	 */
	private JPanel _topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
	/**
	 * True while controls are set from an object; listeners check it so that loading a value does
	 * not write it back.
	 */
	protected boolean _isUpdating;

	static ResourceBundle ParametersAndInConditionsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	protected ValuesComponent() {
		_topPanel.setOpaque(false);
	}

	protected void fillSituations(JCyrizoComboBox situationComboBox, IModel model) {
		situationComboBox.removeAllItems();
		// Case names count from one: with three cases the items end in 1, 2 and 3, at indices 0 to
		// 2, and the index is the value stored.
		for (int i = 0; i < model.getCalculationEngine().getSituationCount(); i++)
			situationComboBox.addItem(ParametersAndInConditionsBundle.getString("Case") + (i + 1));
	}

	/**
	 * The terms are read from the model each time, so they follow edits to the equations.
	 */
	protected void fillTerms(JCyrizoComboBox termComboBox, IPropertyProxy property, IModel model) {
		termComboBox.removeAllItems();
		// Wide enough for a usual term name, even while the list is empty.
		termComboBox.setPrototypeDisplayValue("MMMMMM");
		// The blank first item stands for no term.
		termComboBox.addItem("");
		for (String term : model.getModelDefinition().getTerms())
			termComboBox.addItem(term);
		// A property that is not a term shows the blank item.
		termComboBox.setSelectedItem(property.isTerm() ? property.getName() : "");
	}

	protected void addColumn(JComponent top, JComponent bottom) {
		// Two rows, 1 pixel apart: each column is a caption over a control, or two controls.
		JPanel column = new JPanel(new GridLayout(2, 1, 0, 1));
		column.setOpaque(false);
		column.add(top);
		column.add(bottom);
		_topPanel.add(column);
	}

	protected JCyrizoLabel label(String text) {
		JCyrizoLabel label = new JCyrizoLabel();
		label.setText(text);
		return label;
	}

	public JPanel getTopPanel() {
		return _topPanel;
	}
}
