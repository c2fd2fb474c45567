/*
 * Vector of animation objects, used as the animator's object list.
 */
package Cyrizo.Core.Animator;

import java.util.Vector;

public class AnimationObjectList extends Vector<IAnimationObject> {

}
