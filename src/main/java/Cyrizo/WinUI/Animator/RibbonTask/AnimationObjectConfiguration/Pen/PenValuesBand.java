/*
 * Wraps a PenValuesComponent in a ValuesBand and keeps one shared instance, created at class load
 * and returned by getInstance.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Pen;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class PenValuesBand extends ValuesBand {
    static PenValuesBand _penValuesBand = new PenValuesBand();

    public PenValuesBand() {
        super(new PenValuesComponent());
    }

    public static PenValuesBand getInstance() {
        return _penValuesBand;
    }
}
