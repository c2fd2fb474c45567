/*
 * paint draws one horizontal-against-vertical series over an inclusive step range, and paintAxis
 * draws the axes and grid.
 */
package Cyrizo.WinUI.Chart;

import Cyrizo.Core.Animator.IPropertyProxy;

import java.awt.Color;
import java.awt.Graphics2D;

public interface IChartControlPainter
{
	void paint(Graphics2D g, IPropertyProxy horizontalProperty, IPropertyProxy verticalProperty, Color color, int thickness, boolean showLines, int firstStep, int lastStep);
	void paintAxis(Graphics2D g, int width, int height);
}
