/*
 * Mode with no substate, set on construction and by reset.
 */
package Cyrizo.Core.Controller;

public class ResetState implements IControllerState
{
}
