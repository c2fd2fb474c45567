/*
 * Contract for the animator window: it is a stateful window that exposes its animation container
 * and panel, and it accepts mouse presses forwarded from the panel.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IStatefull;
import Cyrizo.WinUI.Animator.Core.AnimationPanel;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;

import java.awt.event.MouseEvent;

public interface IAnimatorInternalFrame
        extends
            ICyrizoWindow,
            IStatefull
{
    IAnimationContainer getAnimatorContainer();
    AnimationPanel getAnimationPanel();
    void processMousePressedOnAnimationPanel(MouseEvent e);
}
