/*
 * Wraps a VariablesValuesPanel in a ValuesBand and keeps one shared instance, created when the
 * class loads and returned by getInstance.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Variables;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class VariablesValuesBand extends ValuesBand {
    static VariablesValuesBand _variablesValuesBand = new VariablesValuesBand();

    public VariablesValuesBand() {
        super(new VariablesValuesPanel());
    }

    public static VariablesValuesBand getInstance() {
        return _variablesValuesBand;
    }
}
