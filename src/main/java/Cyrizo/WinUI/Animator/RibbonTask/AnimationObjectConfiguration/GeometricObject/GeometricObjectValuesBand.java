/*
 * Wraps a GeometricObjectValuesComponent in a band; one shared instance is created when the class
 * is initialized, and getInstance returns it.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.GeometricObject;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class GeometricObjectValuesBand extends ValuesBand
{
    static GeometricObjectValuesBand _geometricObjectValuesBand = new GeometricObjectValuesBand();

    public GeometricObjectValuesBand()
    {
        super(new GeometricObjectValuesComponent());
    }

    public static GeometricObjectValuesBand getInstance()
    {
        return _geometricObjectValuesBand;
    }
}
