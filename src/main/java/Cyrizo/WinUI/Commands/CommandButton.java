/*
 * Wraps a Swing button so that a mouse click on it runs a given command.
 */
package Cyrizo.WinUI.Commands;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

import org.jvnet.flamingo.common.ResizableIcon;

public class CommandButton implements ICommandButton {
    JButton _button;
    public JButton getButton() {
        return _button;
    }

    public CommandButton(String name, ResizableIcon icon, final ICommand command) {
        _button = new JButton(name, icon);
        // The anonymous listener captures the final command and runs it once for each mouse click
        // the button receives.
        _button.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                command.execute();
            }
        });
    }
}
