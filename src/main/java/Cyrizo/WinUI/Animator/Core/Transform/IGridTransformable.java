/*
 * An empty marker interface: GridTransform snaps points only for source containers that implement
 * it.
 */
package Cyrizo.WinUI.Animator.Core.Transform;

public interface IGridTransformable {
	
}
