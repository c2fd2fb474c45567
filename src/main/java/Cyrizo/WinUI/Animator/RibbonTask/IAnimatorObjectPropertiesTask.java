package Cyrizo.WinUI.Animator.RibbonTask;

import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

/**
 * Adds nothing to IExtendedRibbonTask; it only names the object properties task type.
 */
public interface IAnimatorObjectPropertiesTask extends IExtendedRibbonTask {
}
