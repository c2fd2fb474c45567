/*
 * Assembles the Home ribbon task from three bands added in a fixed order: a file band, a workspace
 * band holding the workspace configuration panel, and a preferences band bound to the model. Band
 * titles come from the localized home-task bundle, and the task title comes from the titles
 * bundle. The constructor keeps the main panel, animation container and persistence data in
 * fields, and exposes the file band and four command fields through getters.
 */
package Cyrizo.WinUI.HomeRibbonTask;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.PersistanceData;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Commands.LoadCommand;
import Cyrizo.WinUI.Commands.NewCommand;
import Cyrizo.WinUI.Commands.SaveAsCommand;
import Cyrizo.WinUI.Commands.SaveCommand;
import Cyrizo.WinUI.ICyrizoMainPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbonBand;

import java.util.ResourceBundle;

import org.jvnet.flamingo.ribbon.RibbonTask;

public class HomeRibbonTask extends ExtendedRibbonTask {

    IExtendedJRibbonBand _workSpaceConfigurationBand;

    IExtendedJRibbonBand _fileBand;

    IAnimationContainer _animationContainer;

    HomePreferencesBand _preferencesBand;

    NewCommand _newCommand;
    SaveCommand _saveCommand;
    SaveAsCommand _saveAsCommand;
    LoadCommand _loadCommand;
    ICyrizoMainPanel _mainPanel;

    PersistanceData _persistanceData;

    /**
     * Static, so the bundle is fetched once when the class loads; titles use the locale active
     * then, and a later locale change does not affect bands built afterwards.
     */
    static ResourceBundle HomeTaskBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/homeTask");

    public HomeRibbonTask(ICyrizoMainPanel mainPanel, IAnimationContainer animationContainer, PersistanceData persistanceData, IModel model)
    {
        super(LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Home"), new RibbonTask());
        _animationContainer = animationContainer;

        _mainPanel = mainPanel;

        _persistanceData = persistanceData;

        // Bands are added in this order: file, then workspace, then preferences.
        createFileBand();
        _workSpaceConfigurationBand = createAndAddBand(HomeTaskBundle.getString("Workspace_Band_Title"));
        WorkspaceConfigurationComponent workspaceConfigurationComponent = new WorkspaceConfigurationComponent();
        // The workspace panel gets the same animation container and main panel passed to this
        // constructor.
        workspaceConfigurationComponent.init(animationContainer, mainPanel);
        _workSpaceConfigurationBand.addJComponent(workspaceConfigurationComponent.getJComponent());

        _preferencesBand = new HomePreferencesBand(model);
        addBand(_preferencesBand);
    }


    /**
     * Protected and called from the constructor, so an override in a subclass runs before that
     * subclass's own field initializers.
     */
    protected void createFileBand()
    {
        _fileBand = createAndAddBand(HomeTaskBundle.getString("File_Band_Title"));
    }


    public NewCommand getNewCommand()
    {
        return _newCommand;
    }

    public LoadCommand getLoadCommand()
    {
        return _loadCommand;
    }

    public SaveAsCommand getSaveAsCommand()
    {
        return _saveAsCommand;
    }

    public SaveCommand getSaveCommand()
    {
        return _saveCommand;
    }


    /**
     * Returns the band set by createFileBand during construction.
     */
    public IExtendedJRibbonBand getFileBand()
    {
        return _fileBand;
    }
}
