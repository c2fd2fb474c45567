/*
 * Callback told when a ribbon's selected task changes; it receives that ribbon.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

public interface IJRibbonListener {

	void selectedTaskChanged(IExtendedJRibbon sender);
	
}
