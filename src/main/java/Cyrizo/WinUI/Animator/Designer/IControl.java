/*
 * Marks a container as a control without adding any members.
 */
package Cyrizo.WinUI.Animator.Designer;

public interface IControl extends IContainer {
}
