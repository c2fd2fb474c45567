/*
 * Contract for a band wrapper that adds panels and icon buttons, one kind carrying a command. It
 * also exposes the Flamingo JRibbonBand and its title, and can clear or repaint the band.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

import Cyrizo.WinUI.Commands.ICommand;
import Cyrizo.WinUI.IRibbonCommandButton;

import java.net.URL;

import javax.swing.JPanel;

import org.jvnet.flamingo.ribbon.JRibbonBand;
import org.jvnet.flamingo.ribbon.JRibbonButton;

public interface IExtendedJRibbonBand {

	public JRibbonBand getRibbonBand();

	public void removeAll();

	public void addJComponent(JPanel panel);

	public void repaint();

	public IRibbonCommandButton addJRibbonCommandButton(URL iconPath, String title, ICommand command);
	
	public JRibbonButton addJRibbonButton(URL iconPath, String title);

	public String getTitle();
}
