/*
 * An eagerly created shared instance behind a private constructor, holding no other state or
 * methods.
 */
package Cyrizo.WinUI.Resource.Animator;

public class AnimatorResource
{
    static AnimatorResource _animatorResource = new AnimatorResource();

    private AnimatorResource()
    {
    }

    public static AnimatorResource instance()
    {
        return _animatorResource;
    }
}
