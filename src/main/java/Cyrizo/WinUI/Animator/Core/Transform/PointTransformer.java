/*
 * Base for chained transformers: each one holds the next IPointTransformer and composes with it. A
 * forward mapping first applies the next transformer, then this one's internal step. The reverse
 * mapping undoes this one's step first, then asks the next. So for a chain A then B, forward is
 * A(B(p)) and back is B-inverse(A-inverse(q)). Subclasses supply only the four internal steps, and
 * the double-precision steps are not given the container.
 */
package Cyrizo.WinUI.Animator.Core.Transform;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Point;

public abstract class PointTransformer implements IPointTransformer {
	/**
	 * The no-argument constructor fills this with a DoNothingPointTransformer. If null is passed
	 * in or set here, every public mapping call throws NullPointerException.
	 */
	IPointTransformer _nextPointTransformer;
	
	public PointTransformer() {
		this(new DoNothingPointTransformer());
	}
	
	public PointTransformer(IPointTransformer nextPointTransformer) {
		_nextPointTransformer = nextPointTransformer;
	}
	
	public Point getTransformedPoint(Point original, IPaintableContainer source) {
		Point transformed = _nextPointTransformer.getTransformedPoint(original, source);
		return internalGetTransformedPoint(transformed, source);
	}
	
	public ExtendedDoublePoint getTransformedPoint(ExtendedDoublePoint original, IPaintableContainer source) {
		ExtendedDoublePoint transformed = _nextPointTransformer.getTransformedPoint(original, source);
		return internalGetTransformedPoint(transformed);
	}
	
	public Point getOriginalPoint(Point transformed, IPaintableContainer source) {
		// The order is reversed from getTransformedPoint: this step is undone before the next
		// transformer's, peeling the forward composition from the outside in.
		Point original = internalGetOriginalPoint(transformed, source);
		return _nextPointTransformer.getOriginalPoint(original, source);
	}
	
	public ExtendedDoublePoint getOriginalPoint(ExtendedDoublePoint transformed, IPaintableContainer source) {
		ExtendedDoublePoint original = internalGetOriginalPoint(transformed);
		return _nextPointTransformer.getOriginalPoint(original, source);
	}

	protected abstract Point internalGetTransformedPoint(Point original, IPaintableContainer source);
	
	protected abstract ExtendedDoublePoint internalGetTransformedPoint(ExtendedDoublePoint original);
	
	protected abstract Point internalGetOriginalPoint(Point transformed, IPaintableContainer source);
	
	protected abstract ExtendedDoublePoint internalGetOriginalPoint(ExtendedDoublePoint transformed);
	
	public IPointTransformer getNextPointTransformer() {
		return _nextPointTransformer;
	}

	public void setNextPointTransformer(IPointTransformer nextPointTransformer) {
		_nextPointTransformer = nextPointTransformer;
	}
}
