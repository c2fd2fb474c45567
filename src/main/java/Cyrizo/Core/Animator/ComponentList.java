/*
 * Vector of components, used as an animation object's component list.
 */
package Cyrizo.Core.Animator;

import java.util.Vector;

public class ComponentList extends Vector<IComponent> {

}
