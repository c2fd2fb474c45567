/*
 * A ValuesBand built around a VectorValuesComponent, with one shared instance created when the
 * class loads and handed out by getInstance.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Vector;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class VectorValuesBand extends ValuesBand {
    static VectorValuesBand _vectorValuesBand = new VectorValuesBand();

    public VectorValuesBand() {
        super(new VectorValuesComponent());
    }

    public static VectorValuesBand getInstance(){
        return _vectorValuesBand;
    }
}
