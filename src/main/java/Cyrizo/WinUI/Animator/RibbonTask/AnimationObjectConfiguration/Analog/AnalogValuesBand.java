/*
 * Wraps an AnalogValuesPanel built from a model in a band; getInstance lazily creates one shared
 * band, so only the first call's model is used.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Analog;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class AnalogValuesBand extends ValuesBand {
  
  static AnalogValuesBand _analogValuesBand;
  
  public AnalogValuesBand(IModel model) {
    super(new AnalogValuesPanel(model));
  }

  public static AnalogValuesBand getInstance(IModel model) {
      if (_analogValuesBand == null) {
          _analogValuesBand = new AnalogValuesBand(model);
      }
      return _analogValuesBand;
  }

}
