/*
 * Getter and setter pair for an object's Description.
 */
package Cyrizo.WinUI.Animator;

public interface IDescrivable
{
	public Description getDescription();
	public void setDescription(Description description);
}
