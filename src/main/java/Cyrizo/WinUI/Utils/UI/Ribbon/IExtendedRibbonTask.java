/*
 * Contract for a task wrapper that holds bands findable by title and is linked to a parent ribbon,
 * which remove detaches it from. It also exposes the Flamingo RibbonTask.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

import org.jvnet.flamingo.ribbon.JRibbonBand;
import org.jvnet.flamingo.ribbon.RibbonTask;

public interface IExtendedRibbonTask {

	public void removeBands();
	
	public void addBands(JRibbonBand[] bands);

	public void addBand(IExtendedJRibbonBand band);
		
	public IExtendedJRibbonBand getBand(String ribbonTitle);
	
	public RibbonTask getRibbonTask();
	
	public void setParentRibbon(IExtendedJRibbon ribbon);

	public void remove();

	public String getTitle();
	
}
