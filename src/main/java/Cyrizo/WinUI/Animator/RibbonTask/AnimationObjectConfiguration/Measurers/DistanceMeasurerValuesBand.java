/*
 * Wraps a DistanceMeasurerComponent in a ValuesBand and exposes one shared instance, created when
 * the class loads. The public constructor can still build separate bands.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Measurers;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class DistanceMeasurerValuesBand extends ValuesBand {
    static DistanceMeasurerValuesBand _distanceMeasurerValuesBand = new DistanceMeasurerValuesBand();

    public DistanceMeasurerValuesBand() {
        super(new DistanceMeasurerComponent());
    }

    public static DistanceMeasurerValuesBand getInstance() {
        return _distanceMeasurerValuesBand;
    }
}
