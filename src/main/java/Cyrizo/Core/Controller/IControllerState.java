/*
 * Marker type for controller modes; Controller tells modes apart by identity.
 */
package Cyrizo.Core.Controller;

public interface IControllerState
{
}
