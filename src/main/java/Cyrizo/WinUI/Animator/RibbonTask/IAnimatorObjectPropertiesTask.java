package Cyrizo.WinUI.Animator.RibbonTask;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.AppearanceBand.AppearanceBand;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

/**
 * The task holds the Appearance band that objects with appearances fill and add.
 */
public interface IAnimatorObjectPropertiesTask extends IExtendedRibbonTask {
	public AppearanceBand getAppearanceBand();
}
