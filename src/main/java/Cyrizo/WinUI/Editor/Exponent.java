/*
 * Draws a node with two children, the second raised above and to the right of the first like a
 * superscript. calculateDimensions lays out both children and sets leftPoint and rightPoint, which
 * paintSelf and getCaret then read, so it must run before them. Inline.paint runs it first.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

public class Exponent extends Inline
{
	private Point leftPoint;
	private Point rightPoint;
	
	
	public Exponent()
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
	/**
	 * Columns are counted in order: the left child's, then this node's own text, then the right
	 * child's. A hit in a child is shifted by that child's offset.
	 */
	public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret) 
	{
		Inline left = this._inlines.get(0);
		Inline right = this._inlines.get(1);
		
		if(left.getCaret(currentColumn, caretColumn, caret))
		{
			caret.getValue().x +=leftPoint.x;
			caret.getValue().y +=leftPoint.y;
			
			return true;
		}
		
		// A caret inside this node's own text is placed at the start of the right child and made
		// as tall as the right child.
		if(caretColumn > currentColumn.getValue() && caretColumn <= currentColumn.getValue() + this._text.length())
		{
			caret.getValue().x +=rightPoint.x;
			caret.getValue().height = right._height;
			caret.getValue().y +=rightPoint.y;
			return true;
		}

		currentColumn.setValue(currentColumn.getValue() + this._text.length());
		
		if(right.getCaret(currentColumn, caretColumn, caret))
		{
			caret.getValue().x +=rightPoint.x;
			caret.getValue().y +=rightPoint.y;
			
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
		// The children overlap by 10 pixels vertically. With both children 14 high, the height is
		// 18, the left child sits at y=4, and the center line is the left child's plus 4.
		this._height = left._height + right._height - 10;
		this._centerLine = left._centerLine + right._height - 10;
		leftPoint = new Point(0, right._height - 10);
		rightPoint = new Point(left._width, 0);

		left._x = leftPoint.x;
		left._y = leftPoint.y;

		right._x = rightPoint.x;
		right._y = rightPoint.y;
		
	}
}
