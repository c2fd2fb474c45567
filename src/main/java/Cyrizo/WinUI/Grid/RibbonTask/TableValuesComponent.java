/*
 * Builds the Table band for a TableUI: a list of cases and a panel of check boxes, one per table
 * term except the engine's independent variable. init fills the case list, then listens to the
 * table model so that each header-row event, as raised when the columns are rebuilt, redraws the
 * band through updateUI. The list writes the chosen case to the table, and each box hides or shows
 * its term.
 */
package Cyrizo.WinUI.Grid.RibbonTask;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Grid.TableUI;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.IIntelliJComponent;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;

/**
 * The Table band: the case shown and one check box per term (the independent variable is always
 * shown).
 */
public class TableValuesComponent implements IIntelliJComponent
{
	private JPanel _topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
	/**
	 * Three rows; the number of columns grows with the number of terms.
	 */
	private JPanel _termsPanel = new JPanel(new GridLayout(3, 0));
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private TableUI _tableUI;
	private IModel _model;
	private boolean _isUpdating;

	static ResourceBundle ParametersAndInConditionsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	public void init(TableUI tableUI, IModel model)
	{
		_tableUI = tableUI;
		_model = model;
		_topPanel.setOpaque(false);
		_termsPanel.setOpaque(false);

		for (int i = 0; i < model.getCalculationEngine().getSituationCount(); i++)
			_situationComboBox.addItem(ParametersAndInConditionsBundle.getString("Case") + (i + 1));
		_situationComboBox.addActionListener(e -> {
			// Ignored while updateUI sets the shown case, so that value is not sent back.
			if (!_isUpdating)
				_tableUI.setSituation(_situationComboBox.getSelectedIndex());
		});

		_topPanel.add(_situationComboBox);
		_topPanel.add(_termsPanel);

		// The columns are rebuilt whenever the terms or the choices change.
		_tableUI.getTable().getModel().addTableModelListener(e -> {
			// Only structure changes carry HEADER_ROW; a plain data change starts at row 0 and
			// leaves the band alone.
			if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
				updateUI();
		});
		updateUI();
	}

	private void updateUI()
	{
		_isUpdating = true;
		_situationComboBox.setSelectedIndex(_tableUI.getSituation());
		// The boxes are rebuilt from scratch each time, so the term set may differ between calls;
		// revalidate and repaint then lay out the new boxes.
		_termsPanel.removeAll();
		for (final String term : _tableUI.getTerms())
		{
			if (term.equals(_model.getCalculationEngine().getIndependentName()))
				continue;
			final JCyrizoCheckBox checkBox = new JCyrizoCheckBox();
			checkBox.setText(term);
			checkBox.setSelected(_tableUI.isTermVisible(term));
			// Needs no _isUpdating check, since setSelected above raises no action event; a click
			// rebuilds the table's columns, which redraws this band through the header event.
			checkBox.addActionListener(e -> _tableUI.setTermVisible(term, checkBox.isSelected()));
			_termsPanel.add(checkBox);
		}
		_termsPanel.revalidate();
		_termsPanel.repaint();
		_isUpdating = false;
	}

	public JPanel getJComponent()
	{
		return _topPanel;
	}
}
