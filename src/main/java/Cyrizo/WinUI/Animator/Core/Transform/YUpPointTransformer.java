/*
 * Flips the y axis so that y grows upward. It scales y by -1 and then translates by the
 * container's current height, giving y' = height - y, with x unchanged. The same formula is its
 * own inverse, since y = height - y'. The matrix is rebuilt from the animation container's bounds
 * on every call, so it always uses the current height. It runs after the next transformer in the
 * chain.
 */
package Cyrizo.WinUI.Animator.Core.Transform;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Utils.ExtendedDoublePoint;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

public class YUpPointTransformer extends PointTransformer {
	IAnimationContainer _animationContainer;
	AffineTransform _translationTransform;
	AffineTransform _scaleTransform;
	AffineTransform _resultingTransform;
	
	public YUpPointTransformer(IAnimationContainer animationContainer,
			IPointTransformer nextPointTransformer) {
		super(nextPointTransformer);
		
		initialize(animationContainer);
	}

	private void initialize(IAnimationContainer animationContainer) {
		_animationContainer = animationContainer;
		_scaleTransform = AffineTransform.getScaleInstance(1, -1);
		_resultingTransform = new AffineTransform();
	}
	
	/**
	 * This constructor implicitly calls the no-argument super constructor, so the chain ends with
	 * an identity transformer.
	 */
	public YUpPointTransformer(IAnimationContainer animationContainer) {
		initialize(animationContainer);
	}

	public IAnimationContainer getAnimationContainer() {
		return _animationContainer;
	}
	
	@Override
	public Point internalGetTransformedPoint(Point original,
			IPaintableContainer source) {
		createTransform();
		
		Point result = new Point();
		// With a height of 400, (10, 100) becomes (10, 300). The Point result holds rounded
		// integer coordinates.
		_resultingTransform.transform(original, result);
		return result;
	}

	@Override
	public Point internalGetOriginalPoint(Point transformed,
			IPaintableContainer source) {
		createTransform();

		Point result = new Point();
		// The matrix has determinant -1 whatever the height, so the inverse exists. If this call
		// did fail, the result would stay at (0, 0).
		try {
			_resultingTransform.inverseTransform(transformed, result);
		} catch (NoninvertibleTransformException e) {
			System.out.println("Erro no YUpPointTransformer:"); // TODO: Tratar essa excecao
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public ExtendedDoublePoint internalGetTransformedPoint(
			ExtendedDoublePoint original) {
		createTransform();
		
		ExtendedDoublePoint result = new ExtendedDoublePoint();
		_resultingTransform.transform(original, result);
		return result;
		
	}

	@Override
	public ExtendedDoublePoint internalGetOriginalPoint(
			ExtendedDoublePoint transformed) {
		createTransform();

		ExtendedDoublePoint result = new ExtendedDoublePoint();
		try {
			_resultingTransform.inverseTransform(transformed, result);
		} catch (NoninvertibleTransformException e) {
			System.out.println("Erro no YUpPointTransformer:"); // TODO: Tratar essa excecao
			e.printStackTrace();
		}
		return result;
	}
	
	private void createTransform() {
		// setToTranslation replaces the whole previous matrix before the scale is concatenated, so
		// repeated calls do not pile up. The height is read fresh each time.
		_resultingTransform.setToTranslation(0, 
				_animationContainer.getBounds().getBounds().height);
		_resultingTransform.concatenate(_scaleTransform);
	}
	
}
