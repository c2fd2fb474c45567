/*
 * Wraps an IndependentVariableComponent in a ribbon band. The constructor sets the localized band
 * title, then createUI builds the component from the model and adds that component's Swing panel
 * to the band.
 */
package Cyrizo.WinUI.Controller.ControllerConfiguration;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;

import java.util.ResourceBundle;

public class IndependentVariableBand extends ExtendedJRibbonBand
{
    IndependentVariableComponent _independentVariablePanel;

    /**
     * Loaded once when the class initializes and shared by every band instance.
     */
    static ResourceBundle IndependentTaskResourceBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/independentTask");
    public IndependentVariableBand(IModel model)
    {
        super(IndependentTaskResourceBundle.getString("Independent_Band_Title"));
        createUI(model);
    }


    private void createUI(IModel model)
    {
        _independentVariablePanel = new IndependentVariableComponent(model);
        addJComponent(_independentVariablePanel.getJComponent());        
    }
}
