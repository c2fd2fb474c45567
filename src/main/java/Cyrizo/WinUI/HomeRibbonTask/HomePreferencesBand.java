/*
 * Builds a ribbon band titled from the localized home-task bundle and fills it with the panel of a
 * preferences component, which is bound to the model passed in.
 */
package Cyrizo.WinUI.HomeRibbonTask;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;

public class HomePreferencesBand extends ExtendedJRibbonBand {
    public HomePreferencesBand(IModel model)
    {
        super(LocaleInformation.instance().getBundle("Cyrizo/WinUI/homeTask").getString("Preferences_Band_Title"));
            PreferencesComponent preferencesComponent = new PreferencesComponent(model);
            addJComponent(preferencesComponent.getJComponent());
    }

}
