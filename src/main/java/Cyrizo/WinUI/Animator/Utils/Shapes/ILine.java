/*
 * Marker type for two-point shapes treated as lines; it adds no methods.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

public interface ILine extends ITwoPointShape
{
}
