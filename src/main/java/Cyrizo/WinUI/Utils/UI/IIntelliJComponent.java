package Cyrizo.WinUI.Utils.UI;

import javax.swing.JComponent;

/**
 * A form built by the IntelliJ designer; gives its top panel.
 */
public interface IIntelliJComponent {
	/**
	 * Callers place the returned panel on screen.
	 */
	JComponent getJComponent();
}
