/*
 * Growable list of the AWT shapes a two-point shape draws; the second constructor starts it with
 * one shape.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.Shape;
import java.util.Vector;

public class ShapeContainer extends Vector<Shape>
{
    public ShapeContainer()
    {
    }

    public ShapeContainer(Shape shape)
    {
        this.add(shape);
    }
}
