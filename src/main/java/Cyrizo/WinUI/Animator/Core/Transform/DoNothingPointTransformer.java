/*
 * An identity point transformer: each method hands back the very object it received, unchanged and
 * uncopied. PointTransformer's no-argument constructor puts one at the end of every chain, so the
 * chain always has a last link.
 */
package Cyrizo.WinUI.Animator.Core.Transform;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Point;

public class DoNothingPointTransformer implements IPointTransformer {

	public Point getTransformedPoint(Point original, IPaintableContainer source) {
		return original;
	}
	
	public Point getOriginalPoint(Point transformed, IPaintableContainer source) {
		return transformed;
	}

	public ExtendedDoublePoint getTransformedPoint(ExtendedDoublePoint original, IPaintableContainer source) {
		return original;
	}
	
	public ExtendedDoublePoint getOriginalPoint(ExtendedDoublePoint transformed, IPaintableContainer source) {
		return transformed;
	}


}
