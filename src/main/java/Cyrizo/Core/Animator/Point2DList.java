/*
 * A list of 2D points that can be turned into an array of AWT points with integer coordinates, in
 * list order.
 */
package Cyrizo.Core.Animator;

import java.awt.Point;
import java.util.ArrayList;

public class Point2DList extends ArrayList<Point2D>
{
    public Point2DList()
    {
    }

    public Point[] toPointArray()
    {
        Point[] result = new Point[this.size()];

        int i = 0;

        for (Point2D point : this)
        {
            // The int cast truncates toward zero, so 2.7 gives 2 and -2.7 gives -2.
            result[i] = new Point((int) point.getX(), (int) point.getY());

            ++i;
        }

        return result;
    }
}
