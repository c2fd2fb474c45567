/*
 * Two-point shape that also reports a radius, as Circle derives it from its points.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

public interface ICircle extends ITwoPointShape
{
    double getRadius();
}
