/*
 * Contract for a ribbon wrapper that adds, removes and selects tasks, reports selection changes to
 * listeners and exposes the underlying Flamingo JRibbon. addTask returns the tab's toggle button.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

import javax.swing.JToggleButton;

import org.jvnet.flamingo.ribbon.JRibbon;

public interface IExtendedJRibbon {
	
	public void setSelectedTask(IExtendedRibbonTask task);

	public IExtendedRibbonTask getSelectedTask();

	public JToggleButton addTask(IExtendedRibbonTask task);
		
	public JToggleButton addTask(String ribbonTitle, IExtendedRibbonTask task) ;

	public void addListener(IJRibbonListener iJRibbonListener);

	public void setVisible(boolean b);

	public boolean isVisible();

	public JRibbon getRibbon();

	public void repaint();

	public void removeTask(IExtendedRibbonTask ribbonTask);

	public boolean contains(IExtendedRibbonTask ribbonTask);

}
