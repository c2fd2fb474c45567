/*
 * Draws a chart's data series and its axes onto a Graphics2D, turning model values into pixels
 * through the IChart it was given. paint walks a range of step indices and either joins
 * consecutive finite samples with line segments or marks each sample with a small square.
 * paintAxis draws both axes through the world origin, then steps outward from zero along each
 * axis, drawing a thin grid line, a tick and a value label at each marker. Labels are formatted
 * with the model's decimal places and exponential threshold.
 */
package Cyrizo.WinUI.Chart;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.Engine.Value;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Utils.SolidLineStroke;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;

public class ChartControlPainter implements IChartControlPainter
{
	private IChart _chart;
	private IModel _model;
	/**
	 * Font used for every grid label; drawString sets it on the Graphics2D and does not restore
	 * the previous font.
	 */
	private Font _font = new Font("Tahoma", Font.PLAIN, 10);
	
	public ChartControlPainter(IChart chart, IModel model)
	{
		_chart = chart;
		_model = model;
	}

	/**
	 * Both indices are inclusive. A sample whose horizontal or vertical value is NaN or infinite
	 * breaks the line, so the next finite sample starts a new run. For indices 0..3 with index 2
	 * NaN, only segment 0–1 is drawn, and no segment reaches 3.
	 */
	public void paint(Graphics2D g, IPropertyProxy horizontalProperty, IPropertyProxy verticalProperty, Color color, int thickness, boolean showLines, int startPosition, int endPosition)
	{
		// Returns when the range is empty or reversed; start 5 and end 4 give a count of 0.
		if (endPosition-startPosition+1 < 1) return;
		
		// Only the stroke is restored at the end; the colour set here stays on g.
		Stroke oldStroke = g.getStroke();
		g.setColor(color);
		g.setStroke(new SolidLineStroke(thickness));

		Point last = new Point();
		boolean hasLastPoint = false;
		
		for (int i=startPosition; i<=endPosition; i++)
			if (horizontalProperty.isNaNOrInfinite(i) || verticalProperty.isNaNOrInfinite(i))
				hasLastPoint = false;
			else
			{
				Point current = _chart.getScreenPoint(horizontalProperty.getValue(i), verticalProperty.getValue(i));
				if (showLines && hasLastPoint)
					g.drawLine(last.x, last.y, current.x, current.y);
				if (!showLines)
					g.drawRect(current.x-1, current.y-1, 2, 2);
				last = current;
				hasLastPoint = true;
			}
		
		g.setStroke(oldStroke);
	}
	
	public void paintAxis(Graphics2D g, int width, int height) 
	{
		g.setColor(Color.black);
		paintMainAxis(g);
		paintXGrid(g);
		paintYGrid(g);
	}

	private void paintMainAxis(Graphics2D g)
	{
		// The axes cross at the screen image of world (0,0) and span the chart's full width and
		// height.
		Point origin = _chart.getScreenPoint(0, 0);
		
		g.drawLine(0, origin.y, _chart.getWidth(), origin.y);
		g.drawLine(origin.x, 0, origin.x, _chart.getHeight());
	}

	/**
	 * The marker is added before drawing, so the upward pass never draws at its start value and
	 * its last line can lie one marker past the maximum. With min -3, max 7 and marker 2, the
	 * upward pass draws 2, 4, 6 and 8, and the downward pass draws -2 and -4.
	 */
	private void paintYGrid(Graphics2D g)
	{
		double y;

		y = Math.max(_chart.getAdjustedMinimumY(), 0);
		while (y < _chart.getAdjustedMaximumY())
		{
			y += _chart.getYMarker();

			drawMilimetricYGrid(g, y);
			drawBasicYGrid(g, y);
		}

		y = Math.min(_chart.getAdjustedMaximumY(), 0);
		while (y > _chart.getAdjustedMinimumY())
		{
			y -= _chart.getYMarker();
			
			drawMilimetricYGrid(g, y);
			drawBasicYGrid(g, y);
		}
	}

	/**
	 * Thin gray line across the full chart width at height y, with the caller's stroke and colour
	 * put back afterwards.
	 */
	private void drawMilimetricYGrid(Graphics2D g, double y)
	{
		Stroke oldStroke = g.getStroke();
		Color oldColor = g.getColor();
		
		g.setStroke(new BasicStroke(0.1f));
		g.setColor(Color.gray);
		
		Point yGrid = _chart.getScreenPoint(0, y);
		g.drawLine(0, yGrid.y, _chart.getWidth(), yGrid.y);
		
		g.setColor(oldColor);
		g.setStroke(oldStroke);
	}

	/**
	 * Label and an 8-pixel tick centred on the vertical axis at height y.
	 */
	private void drawBasicYGrid(Graphics2D g, double y)
	{
		Color oldColor = g.getColor();
		g.setColor(Color.black);
		
		Point yGrid = _chart.getScreenPoint(0, y);
		drawString(g, Value.format(y, _model.getDecimalPlaces(), _model.getExponentialThreshold()), yGrid.x, yGrid.y);
		g.drawLine(yGrid.x-4, yGrid.y, yGrid.x+4, yGrid.y);

		g.setColor(oldColor);
	}

	/**
	 * Unlike the Y grid, both passes start at 0 whatever the visible range is. The zero label is
	 * drawn once here, at the origin, before the loops.
	 */
	private void paintXGrid(Graphics2D g)
	{
		double x;

		x = 0;

		Point origin = _chart.getScreenPoint(0, 0);
		drawString(g, Value.format(x, _model.getDecimalPlaces(), _model.getExponentialThreshold()), origin.x, origin.y);

		while (x < _chart.getAdjustedMaximumX())
		{
			x += _chart.getXMarker();

			drawMilimetricXGrid(g, x);
			drawBasicXGrid(g, x);
		}

		x = 0;
		while (x > _chart.getAdjustedMinimumX())
		{
			x -= _chart.getXMarker();

			drawMilimetricXGrid(g, x);
			drawBasicXGrid(g, x);
		}
	}
	
    /**
     * Offsets the text 2 pixels right and 2 up from the anchor, so it sits beside the tick rather
     * than on it.
     */
    private void drawString(Graphics2D g, String text, int x, int y)
	{
		// Draws in gray, then restores the caller's colour.
		Color oldColor = g.getColor();
		g.setFont(_font);
		g.setColor(Color.gray);
		g.drawString(text, x+2, y-2);
		g.setColor(oldColor);
	}

    private void drawMilimetricXGrid(Graphics2D g, double x)
	{
		Stroke oldStroke = g.getStroke();
		Color oldColor = g.getColor();
		
		g.setStroke(new BasicStroke(0.1f));
		g.setColor(Color.gray);
		
		Point xGrid = _chart.getScreenPoint(x, 0);
		g.drawLine(xGrid.x, 0, xGrid.x, _chart.getHeight());
		
		g.setColor(oldColor);
		g.setStroke(oldStroke);
	}

	/**
	 * Label and an 8-pixel tick centred on the horizontal axis at position x.
	 */
	private void drawBasicXGrid(Graphics2D g, double x)
	{
		Color oldColor = g.getColor();
		g.setColor(Color.black);
		
		Point xGrid = _chart.getScreenPoint(x, 0);
		drawString(g, Value.format(x, _model.getDecimalPlaces(), _model.getExponentialThreshold()), xGrid.x, xGrid.y);
		g.drawLine(xGrid.x, xGrid.y-4, xGrid.x, xGrid.y+4);

		g.setColor(oldColor);
	}
}
