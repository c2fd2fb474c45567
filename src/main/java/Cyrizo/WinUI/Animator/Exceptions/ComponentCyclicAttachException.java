/*
 * Checked exception whose message names both components of a cyclic attachment, built from their
 * string forms.
 */
package Cyrizo.WinUI.Animator.Exceptions;

import Cyrizo.WinUI.Animator.Designer.IComponent;

public class ComponentCyclicAttachException extends Exception {
    public ComponentCyclicAttachException (IComponent component1, IComponent component2) {
        super("cyclic attaching IComponent:"+component1+" and IComponent"+component2);
    }
}
