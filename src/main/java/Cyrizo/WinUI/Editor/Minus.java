/*
 * Draws two children with a 4-pixel horizontal stroke on the center line between them, using the
 * positions inherited from BinaryOperator.
 */
package Cyrizo.WinUI.Editor;

public class Minus extends BinaryOperator
{
	

	protected void paintSelf()
	{
		Inline left = this.getChild(0);
		Inline right = this.getChild(1);

		this._graphics.drawImage(left.getBitmap(), leftPoint.x, leftPoint.y, null);
		this._graphics.drawLine(point.x + 2, this._centerLine, point.x + 6, this._centerLine);
		this._graphics.drawImage(right.getBitmap(), rightPoint.x, rightPoint.y, null);
	}
}
