/*
 * Draws up to three curves, each a vertical term plotted against the shared horizontal term from
 * iteration 0 to the engine's current iteration, plus axes and optional projection and tangent
 * lines at the latest point. Chart holds the scale and screen mapping, and the painter draws the
 * axes and curves. ChartData reports engine changes through chartDataChanged and chartDataReseted,
 * both of which repaint. Each setter stores its value, tells every IChartControlListener and
 * repaints, while mouse drags and the wheel change the chart directly and switch autoscale off.
 * paintComponent fixes the range, then the markers, and only then draws.
 */
package Cyrizo.WinUI.Chart;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Animator.PropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Utils.DashedStroke;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * Plots the vertical terms against the horizontal term up to the engine's current iteration.
 */
public class ChartControl extends JComponent implements IChartControl, IChartDataListener
{
	/**
	 * Fixed number of curve slots; DEFAULT_COLORS needs at least this many entries, since the
	 * constructor and clear index it up to here.
	 */
	static final int VERTICAL_COUNT = 3;
	static final Color[] DEFAULT_COLORS = { CyrizoColorPallete.RED, CyrizoColorPallete.BLUE, CyrizoColorPallete.GREEN };

	private IModel _model;
	private Chart _chart = new Chart();
	ChartData _chartData = new ChartData();
	private ChartControlPainter _painter;
	private IPropertyProxy _horizontal;
	/**
	 * An unused slot is skipped wherever its isTerm is false.
	 */
	private Vector<IPropertyProxy> _verticals = new Vector<IPropertyProxy>();
	private Vector<Color> _colors = new Vector<Color>();
	private Vector<IChartControlListener> _listeners = new Vector<IChartControlListener>();

	private boolean _mustAutoScale;
	private boolean _hasEqualScales;
	private boolean _showPoints;
	private boolean _showProjectionLines;
	private boolean _showTangentLines;
	private int _strokeWidth;
	/**
	 * Where the last press or drag step happened; each drag step measures from it.
	 */
	private Point _mousePoint;
	private boolean _isOverHorizontalAxis;
	private boolean _isOverVerticalAxis;

	public ChartControl(IModel model)
	{
		_model = model;
		_painter = new ChartControlPainter(_chart, model);
		_horizontal = new PropertyProxy(model);
		for (int i = 0; i < VERTICAL_COUNT; i++)
		{
			_verticals.add(new PropertyProxy(model));
			_colors.add(DEFAULT_COLORS[i]);
		}

		_chartData.setCalculationEngine(model.getCalculationEngine());
		_chartData.setController(model.getController());
		_chartData.addListener(this);
		// No listener is registered yet, so clear only sets the defaults here.
		clear();

		// A drag that starts on the origin carries it, one on an axis rescales that axis and any
		// other moves the graph; the wheel zooms. Either way autoscale goes off.
		MouseAdapter mouseAdapter = new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				_mousePoint = e.getPoint();
				// The axis tests are taken once per press, so a drag keeps its mode even after the
				// pointer leaves the axis.
				_isOverHorizontalAxis = _chart.isOverHorizontalAxis(_mousePoint);
				_isOverVerticalAxis = _chart.isOverVerticalAxis(_mousePoint);
			}

			public void mouseDragged(MouseEvent e)
			{
				// Both flags mean the press was where the axes cross; this is tested first because
				// each single-axis branch would also match.
				if (_isOverHorizontalAxis && _isOverVerticalAxis)
					_chart.setOrigin(e.getX(), e.getY());
				else if (_isOverHorizontalAxis)
					_chart.offsetX(_mousePoint.x, e.getX());
				else if (_isOverVerticalAxis)
					_chart.offsetY(_mousePoint.y, e.getY());
				else
					_chart.move(e.getX() - _mousePoint.x, e.getY() - _mousePoint.y);
				// Moving the reference point makes each step incremental: dragging 10 pixels in
				// two moves of 5 gives two offsets of 5.
				_mousePoint = e.getPoint();
				setMustAutoScale(false);
			}

			public void mouseWheelMoved(MouseWheelEvent e)
			{
				_chart.zoom(e.getPoint(), e.getWheelRotation());
				setMustAutoScale(false);
			}
		};
		// One adapter is registered three ways, because the plain mouse listener alone would
		// receive neither drags nor wheel turns.
		addMouseListener(mouseAdapter);
		addMouseMotionListener(mouseAdapter);
		addMouseWheelListener(mouseAdapter);
	}

	public void addListener(IChartControlListener listener)
	{
		_listeners.add(listener);
	}

	/**
	 * Back to the defaults: autoscale on, lines of width 1, no verticals, the independent
	 * variable across.
	 */
	public void clear()
	{
		_chart.reset();
		for (int i = 0; i < VERTICAL_COUNT; i++)
		{
			_verticals.get(i).invalidate();
			_colors.set(i, DEFAULT_COLORS[i]);
		}
		_horizontal.setName(_chartData.getTimeTerm());
		setMustAutoScale(true);
		setHasEqualScales(false);
		setShowPoints(false);
		setShowProjectionLines(false);
		setShowTangentLines(false);
		setStrokeWidth(1);
		onVerticalTermChanged();
		onHorizontalTermChanged();
	}

	@Override
	protected void paintComponent(Graphics graphics)
	{
		Graphics2D g = (Graphics2D) graphics;
		// Read once, so every curve and line in this paint ends at the same step.
		int iteration = _model.getCalculationEngine().getIteration();

		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());
		// The chart takes the current size on each paint, before autoscale, so ranges and screen
		// points fit a resized component.
		_chart.setWidth(getWidth());
		_chart.setHeight(getHeight());

		// Order matters: autoscale sets the range, equal scales then adjusts it, and the markers
		// are placed on the final range using the model's decimal places plus one.
		if (_mustAutoScale)
			autoScale(iteration);
		if (_hasEqualScales)
			_chart.adjustEqualScales();
		_chart.adjustMarkers(_model.getDecimalPlaces() + 1);

		_painter.paintAxis(g, getWidth(), getHeight());

		// Without a horizontal term, only the axes are drawn.
		if (!_horizontal.isTerm())
			return;

		for (int i = 0; i < VERTICAL_COUNT; i++)
		{
			IPropertyProxy vertical = _verticals.get(i);
			if (!vertical.isTerm())
				continue;

			// Draws the curve from iteration 0 to the current one.
			_painter.paint(g, _horizontal, vertical, _colors.get(i), _strokeWidth, !_showPoints, 0, iteration);

			// A negative iteration or a non-finite current value leaves just the curve, since
			// there is no point to project or extend.
			if (iteration < 0 || _horizontal.isNaNOrInfinite(iteration) || vertical.isNaNOrInfinite(iteration))
				continue;

			Point current = _chart.getScreenPoint(_horizontal.getValue(iteration), vertical.getValue(iteration));
			// Screen position of (0, 0), where the projection lines end.
			Point origin = _chart.getScreenPoint(0, 0);

			if (_showProjectionLines)
			{
				// Saved and put back so the dashed stroke does not carry over to the next curve.
				Stroke oldStroke = g.getStroke();
				g.setStroke(new DashedStroke());
				g.drawLine(current.x, current.y, current.x, origin.y);
				g.drawLine(current.x, current.y, origin.x, current.y);
				g.setStroke(oldStroke);
			}

			// A tangent also needs a finite previous point, so none is drawn before iteration 1.
			if (_showTangentLines && iteration > 0 && !_horizontal.isNaNOrInfinite(iteration - 1) && !vertical.isNaNOrInfinite(iteration - 1))
			{
				// The tangent is the line through the last two points, drawn across the whole chart.
				double dx = _chart.getScreenX(_horizontal.getValue(iteration)) - _chart.getScreenX(_horizontal.getValue(iteration - 1));
				double dy = _chart.getScreenY(vertical.getValue(iteration)) - _chart.getScreenY(vertical.getValue(iteration - 1));
				// Example: dx 3 and dy 4 give a length of 5. On a 400 by 300 component, reach is
				// 700 / 5 = 140, so each end lies 700 pixels from the current point, past every
				// edge, since the diagonal is only 500.
				double length = Math.sqrt(dx * dx + dy * dy);
				// Equal screen points give zero length, and the division is skipped.
				if (length > 0)
				{
					double reach = (getWidth() + getHeight()) / length;
					g.drawLine((int) (current.x - reach * dx), (int) (current.y - reach * dy), (int) (current.x + reach * dx), (int) (current.y + reach * dy));
				}
			}
		}
	}

	private void autoScale(int iteration)
	{
		// Minimums start at the largest double and maximums at its negative, so the first finite
		// point sets both ends.
		double minimumX = Double.MAX_VALUE, maximumX = -Double.MAX_VALUE;
		double minimumY = Double.MAX_VALUE, maximumY = -Double.MAX_VALUE;

		if (_horizontal.isTerm())
			for (IPropertyProxy vertical : _verticals)
				if (vertical.isTerm())
					for (int i = 0; i <= iteration; i++)
						if (!_horizontal.isNaNOrInfinite(i) && !vertical.isNaNOrInfinite(i))
						{
							minimumX = Math.min(minimumX, _horizontal.getValue(i));
							maximumX = Math.max(maximumX, _horizontal.getValue(i));
							minimumY = Math.min(minimumY, vertical.getValue(i));
							maximumY = Math.max(maximumY, vertical.getValue(i));
						}

		// With nothing plotted the range stays as it is.
		if (minimumX <= maximumX)
			_chart.adjustAutoscale(minimumX, maximumX, minimumY, maximumY);
	}

	public void chartDataChanged()
	{
		repaint();
	}

	public void chartDataReseted()
	{
		// A renamed independent variable leaves the horizontal term invalid.
		if (!_horizontal.isTerm())
		{
			_horizontal.setName(_chartData.getTimeTerm());
			onHorizontalTermChanged();
		}
		repaint();
	}

	/**
	 * Applies the stored bounds as the visible range, padded as autoscale pads it.
	 */
	private void adjustRange()
	{
		_chart.adjustAutoscale(_chart.getMinimumX(), _chart.getMaximumX(), _chart.getMinimumY(), _chart.getMaximumY());
		repaint();
	}

	public int getHorizontalSituation() { return _horizontal.getSituation(); }

	public void setHorizontalSituation(int situation)
	{
		_horizontal.setSituation(situation);
		onHorizontalTermChanged();
	}

	public IPropertyProxy getHorizontal() { return _horizontal; }

	public void setHorizontal(IPropertyProxy horizontal)
	{
		_horizontal = horizontal;
		onHorizontalTermChanged();
	}

	public IPropertyProxy getVertical(int index) { return _verticals.get(index); }

	public void setVertical(int verticalIndex, IPropertyProxy proxy)
	{
		// verticalIndex must be 0 to VERTICAL_COUNT - 1, since Vector.set throws for any other
		// value.
		_verticals.set(verticalIndex, proxy);
		onVerticalTermChanged();
	}

	public int getVerticalSituation(int verticalIndex) { return _verticals.get(verticalIndex).getSituation(); }

	public void setVerticalSituation(int verticalIndex, int situation)
	{
		_verticals.get(verticalIndex).setSituation(situation);
		onVerticalTermChanged();
	}

	public Color getVerticalColor(int verticalIndex) { return _colors.get(verticalIndex); }

	public void setVerticalColor(int verticalIndex, Color verticalColor)
	{
		// A colour change is reported as a vertical term change, so listeners get the same notice.
		_colors.set(verticalIndex, verticalColor);
		onVerticalTermChanged();
	}

	public void setHasEqualScales(boolean hasEqualScales)
	{
		_hasEqualScales = hasEqualScales;
		for (IChartControlListener listener : _listeners)
			listener.hasEqualScalesChanged();
		repaint();
	}

	public boolean getHasEqualScales() { return _hasEqualScales; }

	public void setMustAutoScale(boolean mustAutoScale)
	{
		// Like each flag setter, this tells every listener and repaints even when the value is
		// unchanged.
		_mustAutoScale = mustAutoScale;
		for (IChartControlListener listener : _listeners)
			listener.mustAutoscaleChanged();
		repaint();
	}

	public boolean getMustAutoScale() { return _mustAutoScale; }

	public void setShowPoints(boolean showPoints)
	{
		_showPoints = showPoints;
		for (IChartControlListener listener : _listeners)
			listener.showPointsChanged();
		repaint();
	}

	public boolean getShowPoints() { return _showPoints; }

	public void setShowProjectionLines(boolean showProjectionLines)
	{
		_showProjectionLines = showProjectionLines;
		for (IChartControlListener listener : _listeners)
			listener.showProjectionLinesChanged();
		repaint();
	}

	public boolean getShowProjectionLines() { return _showProjectionLines; }

	public void setShowTangentLines(boolean showTangentLines)
	{
		_showTangentLines = showTangentLines;
		for (IChartControlListener listener : _listeners)
			listener.showTangentLinesChanged();
		repaint();
	}

	public boolean getShowTangentLines() { return _showTangentLines; }

	public void setStrokeWidth(int thickness)
	{
		_strokeWidth = thickness;
		for (IChartControlListener listener : _listeners)
			listener.strokeWidthChanged();
		repaint();
	}

	public int getStrokeWidth() { return _strokeWidth; }

	public double getMinimumX() { return _chart.getMinimumX(); }
	/**
	 * Stored and applied at once, but while autoscale is on and a curve has points, the next paint
	 * replaces it with the data's range.
	 */
	public void setMinimumX(double minimumX) { _chart.setMinimumX(minimumX); adjustRange(); }
	public double getMaximumX() { return _chart.getMaximumX(); }
	public void setMaximumX(double maximumX) { _chart.setMaximumX(maximumX); adjustRange(); }
	public double getMinimumY() { return _chart.getMinimumY(); }
	public void setMinimumY(double minimumY) { _chart.setMinimumY(minimumY); adjustRange(); }
	public double getMaximumY() { return _chart.getMaximumY(); }
	public void setMaximumY(double maximumY) { _chart.setMaximumY(maximumY); adjustRange(); }

	/**
	 * Returns the live vector, not a copy, and changes made through it reach no listener.
	 */
	public Vector<IPropertyProxy> getVerticalTerms() { return _verticals; }

	public IPropertyProxy getHorizontalTerm() { return _horizontal; }

	private void onVerticalTermChanged()
	{
		for (IChartControlListener listener : _listeners)
			listener.verticalTermChanged();
		repaint();
	}

	private void onHorizontalTermChanged()
	{
		for (IChartControlListener listener : _listeners)
			listener.horizontalTermChanged();
		repaint();
	}
}
