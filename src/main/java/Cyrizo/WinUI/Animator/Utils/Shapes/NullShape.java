/*
 * Placeholder two-point shape: paint draws nothing, and updateShapes returns null rather than a
 * container.
 */
package Cyrizo.WinUI.Animator.Utils.Shapes;

import java.awt.Graphics2D;

/**
 * A do nothing shape.
 */
public class NullShape extends TwoPointShape
{

    @Override
    public ShapeContainer updateShapes()
    {
        return null;
    }

    @Override
    public void paint(Graphics2D graphics)
    {
    }
   
}
