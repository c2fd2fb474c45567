/*
 * Wraps a LevelIndicatorValuesComponent built from a model in a band. getInstance creates one
 * shared band on its first call; the model passed on any later call is ignored.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.LevelIndicator;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class LevelIndicatorValuesBand extends ValuesBand {
  
  static LevelIndicatorValuesBand _levelIndicatorValuesBand;
  
  public LevelIndicatorValuesBand(IModel model) {
    super(new LevelIndicatorValuesComponent(model));
  }

  public static LevelIndicatorValuesBand getInstance(IModel model) {
      if (_levelIndicatorValuesBand == null) {
          _levelIndicatorValuesBand = new LevelIndicatorValuesBand(model);
      }
      return _levelIndicatorValuesBand;
  }

}
