/*
 * Wraps a CoordinatesMeasurerComponent in a band; one shared instance is created at class
 * initialization and getInstance returns it.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Measurers;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class CoordinateMeasurerValuesBand extends ValuesBand {
  static CoordinateMeasurerValuesBand _coordinateMeasurerValuesBand = new CoordinateMeasurerValuesBand();

  public CoordinateMeasurerValuesBand() {
    super(new CoordinatesMeasurerComponent());
  }

  public static CoordinateMeasurerValuesBand getInstance() {
    return _coordinateMeasurerValuesBand;
  }
}
