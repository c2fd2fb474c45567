/*
 * Contract for a chart frame that is an internal frame, can be persisted and has state, and
 * exposes its chart control.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IStatefull;
import Cyrizo.WinUI.Chart.ChartControl;

public interface IChart2InternalFrame extends ICyrizoInternalFrame, IPersistable, IStatefull {
    ChartControl getChartControl();
}
