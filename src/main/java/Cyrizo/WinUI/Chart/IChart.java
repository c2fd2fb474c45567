/*
 * Maps between world coordinates and pixels for a chart of a given size. It also exposes the
 * visible range, the scales, the grid marker spacing, and pan, zoom and offset operations.
 */
package Cyrizo.WinUI.Chart;

import java.awt.Point;

public interface IChart
{
	/**
	 * ChartControlPainter bounds its grid loops with these adjusted values rather than with
	 * getMinimumX and the other plain limits.
	 */
	double getAdjustedMinimumX();
	double getAdjustedMaximumX();
	double getAdjustedMinimumY();
	double getAdjustedMaximumY();

	double getMinimumX();
	void setMinimumX(double minimumX);
	double getMaximumX();
	void setMaximumX(double maximumX);
	double getMinimumY();
	void setMinimumY(double minimumY);
	double getMaximumY();
	void setMaximumY(double maximumY);

	int getHeight();
	void setHeight(int height);
	int getWidth();
	void setWidth(int width);
	boolean isOutOfScale(Double x, Double y);

	void adjustAutoscale(double minimumX, double maximumX, double minimumY, double maximumY);
	boolean adjustEqualScales();
	
	/**
	 * Every point the painter draws passes through this conversion.
	 */
	Point getScreenPoint(double x, double y);
	double getScreenX(double x);
	double getScreenY(double y);

	void move(int deltaX, int deltaY);

	void setOrigin(int x, int y);
	boolean isOverHorizontalAxis(Point point);
	boolean isOverVerticalAxis(Point point);

	void incrementXScale(double delta);
	void incrementYScale(double delta);
	
	double getYScale();
	void zoom(Point mousePosition, int delta);
	
	double getXScale();
	
	/**
	 * Spacing in world units that the painter adds or subtracts for each grid line.
	 */
	double getXMarker();
	double getYMarker();
	
	void adjustMarkers(int precision);
	
	double getX(int screenX);
	double getY(int screenY);
	
	void offsetX(int oldX, int x);
	void offsetY(int oldY, int y);
	
	void reset();
}
