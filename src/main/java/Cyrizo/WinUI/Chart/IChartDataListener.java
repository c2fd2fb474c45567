package Cyrizo.WinUI.Chart;

/**
 * Told when chart data grow by an iteration or are rebuilt.
 */
public interface IChartDataListener
{
	void chartDataChanged();
	/**
	 * The term list or layout may differ, so anything built from it must be rebuilt.
	 */
	void chartDataReseted();
}
