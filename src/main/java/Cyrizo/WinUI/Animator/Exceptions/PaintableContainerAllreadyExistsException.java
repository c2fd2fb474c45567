/*
 * Checked exception for a duplicate paintable container, with a message made of the container's
 * name followed by "already exists".
 */
package Cyrizo.WinUI.Animator.Exceptions;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;

public class PaintableContainerAllreadyExistsException extends Exception {
    public PaintableContainerAllreadyExistsException (IPaintableContainer paintableContainer) {
        super (paintableContainer.getName() + " already exists");
    }
}
