/*
 * Pairs a title with a ribbon band; the constructor takes the concrete band type but stores it
 * through its interface.
 */
package Cyrizo.WinUI.HomeRibbonTask;

import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbonBand;

public class BaseFileBandContent
{

	String _title;
	IExtendedJRibbonBand _ribbonBand;

	public BaseFileBandContent(String title, ExtendedJRibbonBand ribbonBand)
	{
		_title = title;
		_ribbonBand = ribbonBand;
	}

}
