/*
 * Loads a saved document chosen in a file dialog. The file is parsed, a reset command clears the
 * current state, and then each stateful part reads its data from the document's first child. After
 * loading, the command records the path, notifies registered listeners and resets the model's
 * controller. Cancelling the dialog leaves everything untouched.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.IStatefull;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.Core.PersistanceData;
import Cyrizo.WinUI.ICyrizoMainPanel;
import Cyrizo.WinUI.Utils.FileFilter;

import java.util.Vector;

import javax.swing.JFileChooser;

import org.w3c.dom.Document;

public class LoadCommand implements ICommand {
    private XmlUtils _xmlUtils = new XmlUtils();
    private PersistanceData _persistanceData;
    private ICyrizoMainPanel _cyrizoMainPanel;
    private ICommand _newCommand;
    /**
     * Listeners are kept in registration order, and adding the same one twice makes it hear each
     * load twice.
     */
    Vector<ICommandExecutionListener> _commandExecutionListeners;

    public LoadCommand(ICyrizoMainPanel cyrizoMainPanel, PersistanceData persistanceData, ICommand newCommand) {
        _cyrizoMainPanel = cyrizoMainPanel;
        _persistanceData = persistanceData;
        _newCommand = newCommand;
        _commandExecutionListeners = new Vector<ICommandExecutionListener>();
    }

    public void execute() {
        // The dialog opens at the last used location, and an empty result means the user
        // cancelled.
        String filePath = getFilePath(_persistanceData.getLastFilePathUsed());

        if (!filePath.equals("")) {                    		
            Document document = _xmlUtils.loadDocument(filePath);
            // Runs after the document is parsed and before the stateful parts load, so loading
            // starts from a freshly reset state. A reset clears every changed flag, so changes
            // still there mean the user declined it and nothing is loaded.
            _newCommand.execute();
            if (_persistanceData.getChanged())
                return;

            // Parts load in list order, each from the same root node.
            for (IStatefull statefull : _persistanceData.statefullList) {
                IPersister persister = statefull.getPersister();
                persister.load(document.getFirstChild());
            }
            // Recording the path lets a later plain save write back to this file without asking
            // for a location.
            _persistanceData.setFilePath(filePath);
            onCommandExecuted();
            _cyrizoMainPanel.getModel().getController().reset();
        }
    }

    /**
     * Returns the chosen file's absolute path, or an empty string when the dialog closes without
     * approval.
     */
    private String getFilePath(String fromDirectory) {
        JFileChooser fileChooser = new JFileChooser(fromDirectory);
        fileChooser.addChoosableFileFilter(new FileFilter("cyrizo"));
        int result = fileChooser.showOpenDialog(_cyrizoMainPanel.getComponentRepresentation());
        if (result == JFileChooser.APPROVE_OPTION)
            return fileChooser.getSelectedFile().getAbsolutePath();
        else
            return "";
    }

    private void onCommandExecuted() {
        for (ICommandExecutionListener commandExecutionListener : _commandExecutionListeners) {
            commandExecutionListener.commandExecuted(this);
        }
    }

    public void addCommandExecutionListener(ICommandExecutionListener commandExecutionListener) {
        _commandExecutionListeners.add(commandExecutionListener);
    }
}
