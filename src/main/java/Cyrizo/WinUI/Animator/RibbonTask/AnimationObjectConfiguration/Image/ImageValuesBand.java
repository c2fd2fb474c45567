/*
 * Wraps an ImageValuesComponent in a band; a shared instance, created at class initialization, is
 * returned by getInstance.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Image;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class ImageValuesBand extends ValuesBand
{
  
  static ImageValuesBand _imageValuesBand = new ImageValuesBand();
  
  public ImageValuesBand() {
    super(new ImageValuesComponent());
  }

  public static ImageValuesBand getInstance() {
      return _imageValuesBand;
  }
}
