/*
 * Ribbon task that holds the Appearance band created in its constructor and exposes it through
 * getAppearanceBand.
 */
package Cyrizo.WinUI.Animator.RibbonTask;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.AppearanceBand.AppearanceBand;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonTask;

import org.jvnet.flamingo.ribbon.RibbonTask;

public class AnimatorObjectPropertiesTask extends ExtendedRibbonTask implements IAnimatorObjectPropertiesTask {
    AppearanceBand _appearanceBand;
    public AnimatorObjectPropertiesTask(String title) {
        // The title-only constructor supplies a fresh RibbonTask to the two-argument constructor.
        this (title, new RibbonTask());
    }
    public AnimatorObjectPropertiesTask(String title, RibbonTask ribbonTask) {
        super (title, ribbonTask);
        _appearanceBand = new AppearanceBand();
    }
    public AppearanceBand getAppearanceBand() {
        return _appearanceBand;
    }
}
