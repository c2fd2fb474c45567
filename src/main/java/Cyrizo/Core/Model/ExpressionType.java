/*
 * Tells an expression defined as a plain function apart from one defined as a differentiation.
 */
package Cyrizo.Core.Model;

public enum ExpressionType {
	Function,
	Differenciation
}
