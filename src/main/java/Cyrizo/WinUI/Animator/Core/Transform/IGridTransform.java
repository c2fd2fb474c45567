/*
 * A point transformer whose grid spacing can be read and set, and whose snapping can be switched
 * on or off.
 */
package Cyrizo.WinUI.Animator.Core.Transform;

public interface IGridTransform extends IPointTransformer {
	public void setSpacing(int numberOfPixels); 
	public int getSpacing();
	public void setIsEnabled(boolean isEnabled);
}
