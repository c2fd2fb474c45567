/*
 * Maps points both ways between original and transformed coordinates, for integer and double
 * points, given the container the point belongs to. getOriginalPoint maps in the opposite
 * direction to getTransformedPoint.
 */
package Cyrizo.WinUI.Animator.Core.Transform;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Point;

public interface IPointTransformer {

	public abstract Point getTransformedPoint(Point original, IPaintableContainer source);
	public abstract ExtendedDoublePoint getTransformedPoint(ExtendedDoublePoint original, IPaintableContainer source);
	
	public abstract Point getOriginalPoint(Point transformed, IPaintableContainer source);
	public abstract ExtendedDoublePoint getOriginalPoint(ExtendedDoublePoint transformed, IPaintableContainer source);

}
