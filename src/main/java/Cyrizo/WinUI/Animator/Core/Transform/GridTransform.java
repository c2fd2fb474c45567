/*
 * Snaps points to a grid, but only on the way back to original coordinates; the forward direction
 * passes points through untouched. Snapping happens only when all three hold: it is enabled, the
 * spacing is not 1, and the source container implements IGridTransformable. Otherwise the point is
 * returned as is. As a PointTransformer, it snaps first and then hands the result to the next
 * transformer in the chain.
 */
package Cyrizo.WinUI.Animator.Core.Transform;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Point;

public class GridTransform extends PointTransformer implements IGridTransform {
	/**
	 * Grid spacing in pixels. A value of 1 turns snapping off, and 0 makes the integer division
	 * below throw ArithmeticException.
	 */
	int _numberOfPixels = 1;
	private boolean _isEnabled = true;
	
	public GridTransform() {
		super();
	}

	public GridTransform(IPointTransformer nextPointTransformer) {
		super(nextPointTransformer);
	}


	@Override
	public Point internalGetTransformedPoint(Point original,
			IPaintableContainer source) {
		return original;
	}

	@Override
	public Point internalGetOriginalPoint(Point transformed,
			IPaintableContainer source) {
		if (_isEnabled && _numberOfPixels != 1 && source instanceof IGridTransformable) {
			Point result = new Point();
			// Integer division truncates toward zero, so this is the grid line between the point
			// and zero. With spacing 10, 27 gives 20 and -27 gives -20.
			result.x = transformed.x / _numberOfPixels * _numberOfPixels;
			result.y = transformed.y / _numberOfPixels * _numberOfPixels;
	
				
			// The remainder takes the sign of the dividend, so the fraction lies strictly between
			// -1 and 1. For 27 it is 0.7; for -27 it is -0.7.
			double xRemainderPercentage = (double)((transformed.x % _numberOfPixels)) / _numberOfPixels;
			double yRemainderPercentage = (double)((transformed.y % _numberOfPixels)) / _numberOfPixels;
				
			// Halves round away from zero: 27 and 25 become 30, 24 stays 20, and -25 becomes -30.
			if (xRemainderPercentage >= 0.5) {
				result.x += _numberOfPixels;
			} else if (xRemainderPercentage <= -0.5) {
				result.x -= _numberOfPixels;
			}
				
			if (yRemainderPercentage >= 0.5) {
				result.y += _numberOfPixels;
			} else if (yRemainderPercentage <= -0.5) {
				result.y -= _numberOfPixels;
			}
				
			return result;
		} else
			return transformed;
	}

	@Override
	public ExtendedDoublePoint internalGetTransformedPoint(
			ExtendedDoublePoint original) {
		return original;
	}

	@Override
	public ExtendedDoublePoint internalGetOriginalPoint(
			ExtendedDoublePoint transformed) {
		// Only integer points can be mapped back, so getOriginalPoint with an ExtendedDoublePoint
		// throws whenever this transformer is in the chain.
		throw new UnsupportedOperationException();
	}
	
	public void setSpacing(int numberOfPixels) {
		_numberOfPixels = numberOfPixels;
	}
	
	public int getSpacing() {
		return _numberOfPixels;
	}

	public void setIsEnabled(boolean isEnabled) {
		_isEnabled = isEnabled;
	}


}
