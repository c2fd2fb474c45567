/*
 * Wraps a Flamingo ribbon button and lets listeners register for, and unregister from, its command
 * events.
 */
package Cyrizo.WinUI;

import org.jvnet.flamingo.ribbon.JRibbonButton;

public interface IRibbonCommandButton
{
	JRibbonButton getRibbonButton();
	void addCommandButtonListener( ICommandButtonListener commandButtonListener );
	void removeCommandButtonListener( ICommandButtonListener commandButtonListener );
}
