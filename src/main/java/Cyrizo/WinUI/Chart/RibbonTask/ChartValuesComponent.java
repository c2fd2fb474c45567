/*
 * Builds the Graph band that edits a ChartControl. It has one grid row per plotted term, each with
 * a label, a term list, a case list and, for verticals only, a colour button. Beside these sits a
 * panel of display options. init must run first: it creates the controls, registers this object
 * with the chart and the model, then calls modelChanged to fill the term lists and copy the
 * chart's current settings in. User actions go straight to the chart's setters, and the chart's
 * change notices come back through updateUI, which rewrites every control while _isUpdating makes
 * the control listeners ignore what that raises.
 */
package Cyrizo.WinUI.Chart.RibbonTask;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelListener;
import Cyrizo.WinUI.Chart.ChartControl;
import Cyrizo.WinUI.Chart.IChartControlListener;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.IIntelliJComponent;
import Cyrizo.WinUI.Utils.UI.JCyrizoButton;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoLabel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ResourceBundle;
import java.util.function.Consumer;

import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * The Graph band: the horizontal term and each vertical term with its case and colour, and the
 * chart's display options.
 */
public class ChartValuesComponent implements IIntelliJComponent, IChartControlListener, IModelListener
{
	private JPanel _topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
	/**
	 * Indexed by row: row 0 is the horizontal term and row r is the vertical at chart index r - 1;
	 * all three arrays have the same length.
	 */
	private JCyrizoComboBox[] _termComboBoxes;
	private JCyrizoComboBox[] _situationComboBoxes;
	private JCyrizoButton[] _colorButtons;
	private JCyrizoCheckBox _autoScaleCheckBox = new JCyrizoCheckBox();
	private JCyrizoCheckBox _equalScalesCheckBox = new JCyrizoCheckBox();
	private JCyrizoCheckBox _pointsCheckBox = new JCyrizoCheckBox();
	private JCyrizoCheckBox _projectionLinesCheckBox = new JCyrizoCheckBox();
	private JCyrizoCheckBox _tangentLinesCheckBox = new JCyrizoCheckBox();
	private JCyrizoComboBox _strokeWidthComboBox = new JCyrizoComboBox();

	private ChartControl _chartControl;
	private IModel _model;
	/**
	 * True while the code itself sets controls; each control listener checks it, so values copied
	 * from the chart are not sent back to the chart, which would notify this object again.
	 */
	private boolean _isUpdating;

	static ResourceBundle GraphTaskBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/graphTask");
	static ResourceBundle ParametersAndInConditionsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	public void init(ChartControl chartControl, IModel model)
	{
		_chartControl = chartControl;
		_model = model;
		// Row 0 is the horizontal term, rows 1 on the verticals.
		int rows = _chartControl.getVerticalTerms().size() + 1;
		_termComboBoxes = new JCyrizoComboBox[rows];
		_situationComboBoxes = new JCyrizoComboBox[rows];
		_colorButtons = new JCyrizoButton[rows];

		JPanel termsPanel = new JPanel(new GridLayout(rows, 4, 2, 1));
		for (int row = 0; row < rows; row++)
		{
			// The chart's index for this row, kept final for the listeners below: row 0 gives -1,
			// the horizontal, and with two verticals row 2 gives vertical 1.
			final int index = row - 1;
			JCyrizoLabel label = new JCyrizoLabel();
			// Vertical labels carry the row number, so vertical index 0 is shown as 1.
			label.setText(row == 0 ? GraphTaskBundle.getString("Horizontal_Label") : GraphTaskBundle.getString("Vertical_Label") + row);
			termsPanel.add(label);

			_termComboBoxes[row] = new JCyrizoComboBox();
			_termComboBoxes[row].addActionListener(e -> {
				// Reads the box at index + 1, which is this row's own box.
				if (!_isUpdating)
					setTerm(index, (String) _termComboBoxes[index + 1].getSelectedItem());
			});
			termsPanel.add(_termComboBoxes[row]);

			_situationComboBoxes[row] = new JCyrizoComboBox();
			// One entry per engine case, labelled from 1, so a list position equals the case index
			// handed to the chart.
			for (int i = 0; i < model.getCalculationEngine().getSituationCount(); i++)
				_situationComboBoxes[row].addItem(ParametersAndInConditionsBundle.getString("Case") + (i + 1));
			_situationComboBoxes[row].addActionListener(e -> {
				if (_isUpdating)
					return;
				if (index < 0)
					_chartControl.setHorizontalSituation(_situationComboBoxes[0].getSelectedIndex());
				else
					_chartControl.setVerticalSituation(index, _situationComboBoxes[index + 1].getSelectedIndex());
			});
			termsPanel.add(_situationComboBoxes[row]);

			_colorButtons[row] = new JCyrizoButton();
			// Only vertical terms have a colour; row 0's button is hidden, so only vertical rows
			// open the chooser.
			_colorButtons[row].setVisible(row > 0);
			_colorButtons[row].addActionListener(e -> {
				Color color = JColorChooser.showDialog(_topPanel, label.getText(), _chartControl.getVerticalColor(index));
				// A null result means the dialog was cancelled, and the colour stays as it was.
				if (color != null)
					_chartControl.setVerticalColor(index, color);
			});
			termsPanel.add(_colorButtons[row]);
		}

		JPanel optionsPanel = new JPanel(new GridLayout(rows, 2, 2, 1));
		// Each option box is wired through addCheckBox to its matching chart setter.
		addCheckBox(optionsPanel, _autoScaleCheckBox, "Auto_Scale", _chartControl::setMustAutoScale);
		addCheckBox(optionsPanel, _equalScalesCheckBox, "Equal_Scales", _chartControl::setHasEqualScales);
		addCheckBox(optionsPanel, _pointsCheckBox, "Points", _chartControl::setShowPoints);
		addCheckBox(optionsPanel, _projectionLinesCheckBox, "Projection_Lines", _chartControl::setShowProjectionLines);
		addCheckBox(optionsPanel, _tangentLinesCheckBox, "Tangent_Lines", _chartControl::setShowTangentLines);
		// A blank panel takes one grid cell ahead of the thickness label.
		optionsPanel.add(new JPanel());
		JCyrizoLabel strokeWidthLabel = new JCyrizoLabel();
		strokeWidthLabel.setText(GraphTaskBundle.getString("Thickness_Label"));
		optionsPanel.add(strokeWidthLabel);
		// Widths 1 to 5 are stored as Integer items, which the listener casts back and which
		// updateUI matches against getStrokeWidth.
		for (int width = 1; width <= 5; width++)
			_strokeWidthComboBox.addItem(width);
		_strokeWidthComboBox.addActionListener(e -> {
			if (!_isUpdating)
				_chartControl.setStrokeWidth((Integer) _strokeWidthComboBox.getSelectedItem());
		});
		optionsPanel.add(_strokeWidthComboBox);

		for (JPanel panel : new JPanel[] { _topPanel, termsPanel, optionsPanel })
			panel.setOpaque(false);
		_topPanel.add(termsPanel);
		_topPanel.add(optionsPanel);

		// Registration comes only after every control exists, since each notice runs updateUI,
		// which walks all the arrays.
		_chartControl.addListener(this);
		_model.addListener(this);
		modelChanged();
	}

	/**
	 * Gives the box its localised text from key and forwards each click's new state to setter,
	 * except during an update.
	 */
	private void addCheckBox(JPanel panel, final JCyrizoCheckBox checkBox, String key, final Consumer<Boolean> setter)
	{
		checkBox.setText(GraphTaskBundle.getString(key));
		checkBox.addActionListener(e -> {
			if (!_isUpdating)
				setter.accept(checkBox.isSelected());
		});
		panel.add(checkBox);
	}

	/**
	 * Index -1 is the horizontal term; an empty name leaves a vertical unplotted.
	 */
	private void setTerm(int index, String name)
	{
		// Takes the chart's current proxy for the slot, renames it and passes it back through the
		// chart's own setter rather than only changing the proxy.
		IPropertyProxy proxy = index < 0 ? _chartControl.getHorizontal() : _chartControl.getVertical(index);
		// A null selection is stored as the empty name, the same as picking the blank entry.
		proxy.setName(name == null ? "" : name);
		if (index < 0)
			_chartControl.setHorizontal(proxy);
		else
			_chartControl.setVertical(index, proxy);
	}

	private void updateUI()
	{
		_isUpdating = true;
		for (int row = 0; row < _termComboBoxes.length; row++)
		{
			IPropertyProxy proxy = row == 0 ? _chartControl.getHorizontal() : _chartControl.getVertical(row - 1);
			// A proxy that is not a term shows the blank first entry; the proxy's case picks the
			// matching case entry.
			_termComboBoxes[row].setSelectedItem(proxy.isTerm() ? proxy.getName() : "");
			_situationComboBoxes[row].setSelectedIndex(proxy.getSituation());
			if (row > 0)
				_colorButtons[row].setBackground(_chartControl.getVerticalColor(row - 1));
		}
		_autoScaleCheckBox.setSelected(_chartControl.getMustAutoScale());
		_equalScalesCheckBox.setSelected(_chartControl.getHasEqualScales());
		_pointsCheckBox.setSelected(_chartControl.getShowPoints());
		_projectionLinesCheckBox.setSelected(_chartControl.getShowProjectionLines());
		_tangentLinesCheckBox.setSelected(_chartControl.getShowTangentLines());
		_strokeWidthComboBox.setSelectedItem(_chartControl.getStrokeWidth());
		// Cleared only here, which also ends the update that modelChanged starts.
		_isUpdating = false;
	}

	public JPanel getJComponent()
	{
		return _topPanel;
	}

	/**
	 * Refills the term lists from the new definition.
	 */
	public void modelChanged()
	{
		// Set before removeAllItems and addItem, since any action events they raise would
		// otherwise reach setTerm while the lists are half built.
		_isUpdating = true;
		for (int row = 0; row < _termComboBoxes.length; row++)
		{
			_termComboBoxes[row].removeAllItems();
			// The blank entry comes first in every list so any row can be cleared; the model's
			// terms follow in their given order.
			_termComboBoxes[row].addItem("");
			for (String term : _model.getModelDefinition().getTerms())
				_termComboBoxes[row].addItem(term);
		}
		updateUI();
	}

	/**
	 * Each chart notice about a setting shown here redraws the whole band.
	 */
	public void mustAutoscaleChanged() { updateUI(); }
	public void hasEqualScalesChanged() { updateUI(); }
	public void showPointsChanged() { updateUI(); }
	public void showProjectionLinesChanged() { updateUI(); }
	public void showTangentLinesChanged() { updateUI(); }
	public void strokeWidthChanged() { updateUI(); }
	public void verticalTermChanged() { updateUI(); }
	public void horizontalTermChanged() { updateUI(); }

	/**
	 * Settings this band does not show, so nothing is done.
	 */
	public void decimalPlacesChanged() { }
	public void exponentialThresholdChanged() { }
	public void useDegreesChanged() { }
	public void situationActiveChanged() { }
}
