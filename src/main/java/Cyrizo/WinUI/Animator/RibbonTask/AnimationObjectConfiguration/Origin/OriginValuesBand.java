/*
 * Wraps an OriginValuesComponent in a ValuesBand and keeps one shared instance, created at class
 * load and returned by getInstance.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Origin;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class OriginValuesBand extends ValuesBand {
    static OriginValuesBand _originValuesBand = new OriginValuesBand();

    public OriginValuesBand() {
        super(new OriginValuesComponent());
    }

    public static OriginValuesBand getInstance() {
        return _originValuesBand;
    }
}
