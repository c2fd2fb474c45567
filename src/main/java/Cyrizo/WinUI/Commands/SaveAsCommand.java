/*
 * Saves the program's state under a newly chosen file name. A save dialog supplies the path, a
 * fresh document is built, each stateful part writes into it, and the result goes to disk. The
 * path is then stored as the current file and listeners are told a save happened. Cancelling the
 * dialog writes nothing and notifies nobody.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.IStatefull;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.Core.PersistanceData;
import Cyrizo.WinUI.ICyrizoMainPanel;
import Cyrizo.WinUI.Utils.FileFilter;

import java.io.File;
import java.util.Vector;

import javax.swing.JFileChooser;

import org.w3c.dom.Document;

/**
 * Always asks for a path, then writes every stateful part into a new "Cyrizo" document at that
 * path.
 */
public class SaveAsCommand implements ICommand {
    private XmlUtils _xmlUtils = new XmlUtils();
    private PersistanceData _persistanceData;
    private ICyrizoMainPanel _cyrizoMainPanel;
    /**
     * Listeners are notified in the order they were added.
     */
    Vector<ICommandExecutionListener> _commandExecutionListeners;

    public SaveAsCommand(ICyrizoMainPanel cyrizoMainPanel, PersistanceData persistanceData ) {
        _cyrizoMainPanel = cyrizoMainPanel;
        _persistanceData = persistanceData;
        _commandExecutionListeners = new Vector<ICommandExecutionListener>();
    }

    public void execute() {
        // The dialog starts at the last used location, and unlike a plain save, the stored current
        // file path is never reused.
        String filePath = getFilePath(_persistanceData.getLastFilePathUsed());

        if (!filePath.equals("")) {
            // Adds the extension when it is missing; "model" becomes "model.cyrizo", while
            // "model.cyrizo" is left as is.
            if (!filePath.endsWith(".cyrizo"))
                filePath = filePath + ".cyrizo";

            Document document = createDocument();

            // Each part saves into the same root node, in list order.
            for (IStatefull statefull : _persistanceData.statefullList) {
                IPersister persister = statefull.getPersister();
                persister.save(document.getFirstChild());
            }                                                                           

            File file = new File(filePath);
            _xmlUtils.saveDocument(document, file);
            // Storing the path makes later plain saves write to this file without opening a
            // dialog.
            _persistanceData.setFilePath(filePath);
            onCommandExecuted();
        }
    }

    /**
     * An empty document with a single "Cyrizo" root; persisters write under its first child.
     */
    private Document createDocument() {
        Document document = _xmlUtils.getEmptyDocument();
        _xmlUtils.createRootNode(document, "Cyrizo");
        return document;
    }

    /**
     * Uses a save dialog filtered to the cyrizo extension and returns the chosen absolute path, or
     * an empty string on cancel.
     */
    private String getFilePath(String fromDirectory) {
        JFileChooser fileChooser = new JFileChooser(fromDirectory);
        fileChooser.addChoosableFileFilter(new FileFilter("cyrizo"));
        int result = fileChooser.showSaveDialog(_cyrizoMainPanel.getComponentRepresentation());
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
