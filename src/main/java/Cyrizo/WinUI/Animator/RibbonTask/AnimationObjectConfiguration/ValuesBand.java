/*
 * Abstract ribbon band titled Values that shows a configuration panel's top panel and forwards
 * init to that panel. The top panel is added once, in the constructor.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;

public abstract class ValuesBand extends ExtendedJRibbonBand {
    IAnimationObjectConfigurationPanel _animationObjectConfigurationPanel;
    public ValuesBand (IAnimationObjectConfigurationPanel animationObjectConfigurationPanel) {
        super("Values");
        _animationObjectConfigurationPanel = animationObjectConfigurationPanel;
        addJComponent(_animationObjectConfigurationPanel.getTopPanel());
    }
    public void init (RibbonBandObject ribbonBandObject, IModel model) {
        _animationObjectConfigurationPanel.init(ribbonBandObject, model);
    }
}
