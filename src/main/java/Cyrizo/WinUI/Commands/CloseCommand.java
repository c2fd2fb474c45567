/*
 * Quits the main window, but when the persisted data has unsaved changes it first asks for
 * confirmation through a localized warning dialog.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.Core.PersistanceData;
import Cyrizo.WinUI.InternalFrames.ICyrizoMainWindow;
import Cyrizo.WinUI.LocaleInformation;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class CloseCommand implements ICommand {
    private ICyrizoMainWindow _parent;
    private PersistanceData _persistanceData;
    /**
     * Resolved once at class initialization and shared by all instances.
     */
    static ResourceBundle DialogsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/dialogs");

    public CloseCommand(ICyrizoMainWindow parent, PersistanceData persistanceData) {
        _parent = parent;
        _persistanceData = persistanceData;
    }

    public void execute() {

        Object[] options = {DialogsBundle.getString("Exit_Dialog_Text_Yes_Option"), DialogsBundle.getString("Exit_Dialog_Text_No_Option")};
        // The && skips the dialog when nothing changed. The dialog returns the index of the chosen
        // option, so only the first option maps to YES_OPTION (0). Choosing the second option,
        // which is the default, or closing the dialog keeps the window open.
        if (_persistanceData.getChanged() &&
                JOptionPane.showOptionDialog((Component) _parent, DialogsBundle.getString("Exit_Dialog_Text"), DialogsBundle.getString("Exit_Dialog_Title"),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, options, options[1]) != JOptionPane.YES_OPTION)
            return;

        _parent.quit();
    }
}
