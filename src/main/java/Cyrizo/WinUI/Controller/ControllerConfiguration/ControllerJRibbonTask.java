/*
 * Builds a ribbon task titled with the localized "Independent_Variable" string and holding a
 * single band built from the model.
 */
package Cyrizo.WinUI.Controller.ControllerConfiguration;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonTask;

public class ControllerJRibbonTask extends ExtendedRibbonTask
{
    public ControllerJRibbonTask(IModel model)
    {
        super(LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Independent_Variable"));

        IndependentVariableBand independentVariableBand = new IndependentVariableBand(model);
        addBand(independentVariableBand);
    }
}
