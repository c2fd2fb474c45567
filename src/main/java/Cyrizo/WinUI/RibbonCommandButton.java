/*
 * Wraps a Flamingo ribbon button so that pressing it runs a given command, then notifies the
 * registered listeners in turn.
 */
package Cyrizo.WinUI;

import Cyrizo.WinUI.Commands.ICommand;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.jvnet.flamingo.common.ResizableIcon;
import org.jvnet.flamingo.ribbon.JRibbonButton;

public class RibbonCommandButton implements IRibbonCommandButton
{
    JRibbonButton _button;
    /**
     * Notified in registration order. Adding a listener twice notifies it twice, and each remove
     * drops one occurrence.
     */
    Vector<ICommandButtonListener> _listeners = new Vector<ICommandButtonListener>();

    public RibbonCommandButton(String title, ResizableIcon icon, final ICommand command)
    {
        _button = new JRibbonButton(null, title, icon, null);

        _button.addMouseListener(new MouseAdapter()
        {
            // Fires on mouse press rather than on a completed click. Listeners hear about it only
            // after execute returns, so an exception from the command skips them.
            public void mousePressed(MouseEvent mouseEvent)
            {
                command.execute();
                onCommandExecuted();
            }
        });
    }

    public void addCommandButtonListener(ICommandButtonListener listener)
    {
        _listeners.add(listener);
    }

    public void removeCommandButtonListener(ICommandButtonListener listener)
    {
        _listeners.remove(listener);
    }

    private void onCommandExecuted()
    {
        for(ICommandButtonListener listener : _listeners)
        {
            listener.commandExecuted();
        }
    }

    public JRibbonButton getRibbonButton()
    {
        return _button;
    }
}
