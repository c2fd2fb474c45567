/*
 * Wraps a TextValuesComponent in a ValuesBand and keeps one shared instance, created at class load
 * and returned by getInstance.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Text;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class TextValuesBand extends ValuesBand {
    static TextValuesBand _textValuesBand = new TextValuesBand();

    public TextValuesBand() {
        super(new TextValuesComponent());
    }

    public static TextValuesBand getInstance() {
        return _textValuesBand;
    }
}
