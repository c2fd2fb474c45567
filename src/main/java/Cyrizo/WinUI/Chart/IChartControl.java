/*
 * Settings of a chart control: the property proxy plotted horizontally and one per indexed
 * vertical, plus each vertical's colour and situation. It also holds the display toggles, stroke
 * width and axis limits. ChartPersister saves and loads these through the getters and setters.
 */
package Cyrizo.WinUI.Chart;

import Cyrizo.Core.Animator.IPropertyProxy;

import java.awt.Color;
import java.util.Vector;

public interface IChartControl
{
	void clear();

	int getHorizontalSituation();
	void setHorizontalSituation(int situation);

	IPropertyProxy getHorizontal();
	void setHorizontal(IPropertyProxy horizontal);
	IPropertyProxy getVertical(int index);
	void setVertical(int verticalIndex, IPropertyProxy proxy);

	int getVerticalSituation(int verticalIndex);
	void setVerticalSituation(int verticalIndex, int situation);

	Color getVerticalColor(int verticalIndex);
	void setVerticalColor(int verticalIndex, Color verticalColor);

	void setHasEqualScales(boolean hasEqualScales);
	boolean getHasEqualScales();

	public void setMustAutoScale(boolean mustAutoScale);
	boolean getMustAutoScale();

	void setShowPoints(boolean showPoints);
	boolean getShowPoints();

	void setShowProjectionLines(boolean showProjectionLines);
	boolean getShowProjectionLines();

	void setShowTangentLines(boolean showTangentLines);
	boolean getShowTangentLines();

	void setStrokeWidth(int thickness);
	int getStrokeWidth();

	double getMinimumX();
	void setMinimumX(double minimumX);
	double getMaximumX();
	void setMaximumX(double maximumX);
	double getMinimumY();
	void setMinimumY(double minimumY);
	double getMaximumY();
	void setMaximumY(double maximumY);

	/**
	 * ChartPersister walks this vector by position, pairing index i with the colour for the same
	 * index.
	 */
	Vector<IPropertyProxy> getVerticalTerms();
	IPropertyProxy getHorizontalTerm();
}
