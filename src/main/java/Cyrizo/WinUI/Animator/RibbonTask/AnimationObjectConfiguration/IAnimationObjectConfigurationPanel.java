/*
 * Contract for a panel that configures a ribbon band object from a model and supplies a top panel
 * for display.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;

import javax.swing.JPanel;

public interface IAnimationObjectConfigurationPanel {
    public void init (RibbonBandObject animationObject, IModel model);
    public JPanel getTopPanel();
}
