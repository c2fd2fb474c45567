/*
 * Callbacks fired when a chart control's display options or plotted terms change.
 */
package Cyrizo.WinUI.Chart;

public interface IChartControlListener
{
	void mustAutoscaleChanged();
	void hasEqualScalesChanged();
	void showPointsChanged();
	void showProjectionLinesChanged();
	void showTangentLinesChanged();
	void strokeWidthChanged();
	void verticalTermChanged();
	void horizontalTermChanged();
}
