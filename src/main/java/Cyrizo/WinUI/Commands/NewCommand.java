/*
 * Resets the main panel to start a fresh document, asking for confirmation first when the
 * persisted data has unsaved changes, and then notifies registered listeners.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.Core.PersistanceData;
import Cyrizo.WinUI.ICyrizoMainPanel;

import java.util.Vector;

import javax.swing.JOptionPane;

public class  NewCommand implements ICommand {
    private ICyrizoMainPanel _cyrizoMainPanel;
    private PersistanceData _persistanceData;
    Vector<ICommandExecutionListener> _commandExecutionListeners;

    public NewCommand(ICyrizoMainPanel cyrizoMainPanel, PersistanceData persistanceData) {
        _cyrizoMainPanel = cyrizoMainPanel;
        _persistanceData = persistanceData;
        _commandExecutionListeners = new Vector<ICommandExecutionListener>();
    }

    public void execute() {
        Object[] options = {"Yes", "No"};
        // Only the first option, index 0, goes on to the reset. The second option is the default
        // button, and choosing it or closing the dialog returns without resetting or notifying,
        // which leaves the changed flag set for callers to check.
        if (_persistanceData.getChanged() &&
                JOptionPane.showOptionDialog(_cyrizoMainPanel.getComponentRepresentation(), "The existing document is not saved. Are you sure you want to create a new one?", "New",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE,
                        null, options, options[1]) != JOptionPane.YES_OPTION)
            return;

        _cyrizoMainPanel.reset();
        onCommandExecuted();
   }

    /**
     * Listeners hear only about resets that actually happened.
     */
    private void onCommandExecuted() {
        for (ICommandExecutionListener commandExecutionListener : _commandExecutionListeners) {
            commandExecutionListener.commandExecuted(this);
        }
    }

    public void addCommandExecutionListener(ICommandExecutionListener commandExecutionListener) {
        _commandExecutionListeners.add(commandExecutionListener);
    }    
}
