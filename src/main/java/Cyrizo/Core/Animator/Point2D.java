package Cyrizo.Core.Animator;

/**
 * A point of a trajectory.
 */
public class Point2D extends java.awt.geom.Point2D.Double
{
    /**
     * Adds nothing to the AWT double point but this package's name for it.
     */
    public Point2D(double x, double y)
    {
        super(x, y);
    }
}
