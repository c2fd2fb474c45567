/*
 * Draws a node with two children, the second lowered and to the right of the first like a
 * subscript. calculateDimensions sets leftPoint and rightPoint, which paintSelf and getCaret read,
 * so it must run before them. Caret columns run through the left child, then this node's own text,
 * then the right child.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

public class Index extends Inline
{
	private Point leftPoint;
	private Point rightPoint;
	
	
	public Index()
	{
		this._color = Color.black;
	}
	@Override
	public void paintSelf()
	{
		Inline left = this.getChild(0);
		Inline right = this.getChild(1);

		this._graphics.drawImage(left.getBitmap(), leftPoint.x, leftPoint.y, null);
		this._graphics.drawImage(right.getBitmap(), rightPoint.x, rightPoint.y, null);
	}
	public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret) 
	{
		Inline left = this._inlines.get(0);
		Inline right = this._inlines.get(1);
		
		if(left.getCaret(currentColumn, caretColumn, caret))
		{
			caret.getValue().x += leftPoint.x;
			caret.getValue().y += leftPoint.y;
			return true;
		}

		// A caret inside this node's own text sits at the start of the right child and is made as
		// tall as the right child.
		if(caretColumn > currentColumn.getValue() && caretColumn <= currentColumn.getValue() + this._text.length())
		{
			caret.getValue().x += rightPoint.x;
			caret.getValue().height = right._height;
			caret.getValue().y += rightPoint.y;
			return true;
		}

		currentColumn.setValue(currentColumn.getValue() + this._text.length());

		if(right.getCaret(currentColumn, caretColumn, caret))
		{
			caret.getValue().x += rightPoint.x;
			caret.getValue().y += rightPoint.y;
			
			return true;
		}

		return false;
	}
	@Override
	protected void calculateDimensions() 
	{
		Inline left = this.getChild(0);
		Inline right = this.getChild(1);

		left.calculateDimensions();
		right.calculateDimensions();

		this._width =  left._width + right._width;
		// The right child drops by half the left child's height. With both children 14 high, the
		// height is 7 + 14 = 21 and the right child is at y=7.
		this._height = (left._height)/2 + right._height;
		// The center line stays the left child's, since the left child is at y=0.
		this._centerLine = left._centerLine;

		this.leftPoint = new Point(0, 0);
		this.rightPoint = new Point(left._width, (left._height)/2);

		left._x = leftPoint.x;
		left._y = leftPoint.y;

		right._x = rightPoint.x;
		right._y = rightPoint.y;
	}

}
