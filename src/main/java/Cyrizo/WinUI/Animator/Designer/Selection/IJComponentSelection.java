/*
 * Declares no members, so implementing it adds no methods.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

public interface IJComponentSelection {
    
}
