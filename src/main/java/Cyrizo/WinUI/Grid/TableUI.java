/*
 * Shows the calculated values of one engine case in a JTable whose model reads straight from the
 * calculation engine. Rows are the calculated iterations, and _columns holds the time term
 * followed by each visible chart term. setModel hooks a private ChartData to the model's engine
 * and controller and listens to it and to the model. A reset, or any change of case or hidden
 * terms, rebuilds _columns and fires a structure change, while a data change only refreshes the
 * cells.
 */
package Cyrizo.WinUI.Grid;

import Cyrizo.Core.Model.Engine.Value;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelListener;
import Cyrizo.WinUI.Chart.ChartData;
import Cyrizo.WinUI.Chart.IChartDataListener;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * One row per calculated iteration and one column per shown term, the independent variable first,
 * read from one case of the engine. The same JTable serves for the window's life.
 */
public class TableUI extends JPanel implements IChartDataListener, IModelListener
{
	private IModel _model;
	private ChartData _chartData = new ChartData();
	/**
	 * Column names in display order; after each reset, index 0 holds the time term.
	 */
	private Vector<String> _columns = new Vector<String>();
	private Vector<String> _hiddenTerms = new Vector<String>();
	private int _situation;

	private AbstractTableModel _tableModel = new AbstractTableModel()
	{
		// Zero rows until setModel runs, so the empty table can be shown from the constructor.
		public int getRowCount() { return _model == null ? 0 : _model.getCalculationEngine().getIterationsCalculatedCount(); }
		public int getColumnCount() { return _columns.size(); }
		public String getColumnName(int column) { return _columns.get(column); }
		public Object getValueAt(int row, int column)
		{
			// Each cell reads the engine for the chosen case, this column's term and the row as
			// iteration, formatted with the model's decimal places and exponential threshold.
			return Value.format(_model.getCalculationEngine().get(_situation, _columns.get(column), row), _model.getDecimalPlaces(), _model.getExponentialThreshold());
		}
	};

	private JTable _table = new JTable(_tableModel);

	public TableUI()
	{
		setLayout(new GridLayout(1, 1));
		add(new JScrollPane(_table));
	}

	public void setModel(IModel model)
	{
		_model = model;
		_model.addListener(this);
		_chartData.setCalculationEngine(model.getCalculationEngine());
		_chartData.setController(model.getController());
		_chartData.addListener(this);
		chartDataReseted();
	}

	public JTable getTable() { return _table; }

	public String[] getTerms() { return _chartData.getTerms(); }

	public int getSituation() { return _situation; }

	public void setSituation(int situation)
	{
		_situation = situation;
		chartDataReseted();
	}

	public Vector<String> getHiddenTerms() { return _hiddenTerms; }

	public boolean isTermVisible(String term) { return !_hiddenTerms.contains(term); }

	public void setTermVisible(String term, boolean visible)
	{
		// Removing first keeps a term listed at most once, even if it is hidden twice.
		_hiddenTerms.remove(term);
		if (!visible)
			_hiddenTerms.add(term);
		chartDataReseted();
	}

	public void clear()
	{
		_hiddenTerms.clear();
		setSituation(0);
	}

	public void chartDataChanged()
	{
		_tableModel.fireTableDataChanged();
	}

	public void chartDataReseted()
	{
		_columns.clear();
		_columns.add(_chartData.getTimeTerm());
		for (String term : _chartData.getTerms())
			if (!_columns.contains(term) && isTermVisible(term))
				_columns.add(term);
		_tableModel.fireTableStructureChanged();
	}

	public void decimalPlacesChanged() { chartDataChanged(); }
	public void exponentialThresholdChanged() { chartDataChanged(); }
	public void modelChanged() { }
	public void useDegreesChanged() { }
	public void situationActiveChanged() { }
}
