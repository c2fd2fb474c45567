/*
 * Draws two children with a comma between them, using the positions inherited from BinaryOperator.
 */
package Cyrizo.WinUI.Editor;

public class If extends BinaryOperator
{
	

	protected void paintSelf()
	{
		Inline left = this.getChild(0);
		Inline right = this.getChild(1);

		this._graphics.drawImage(left.getBitmap(), leftPoint.x, leftPoint.y, null);

		// The comma's baseline sits at three quarters of the node's height.
		this._graphics.drawString(",", this.point.x + 1, this._height - this._height/4);

		this._graphics.drawImage(right.getBitmap(), rightPoint.x, rightPoint.y, null);
	}
}
