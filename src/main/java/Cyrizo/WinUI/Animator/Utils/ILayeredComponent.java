/*
 * Contract for components that report an integer layer through getLayer.
 */
package Cyrizo.WinUI.Animator.Utils;

public interface ILayeredComponent {
    public int getLayer();
}
