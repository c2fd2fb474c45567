/*
 * Draws a named node: its text in blue, followed by child 0 placed directly to its right.
 * calculateDimensions measures the text with the node's font and stores the text and child
 * positions that paintSelf and getCaret use. Caret columns run through the text first, then the
 * child, then one more column when the text contains ")". getCaretColumn hit-tests children first,
 * then measures the text character by character.
 */
package Cyrizo.WinUI.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;

public class Function extends Parentheses
{
	private Point point;
	private Point rightPoint;

	public Function()
	{
		this._color = Color.blue;

		// The Inline constructor already built a bitmap with the default color; it is rebuilt so
		// its graphics draw in blue.
		this.initializeBitmap();
	}
	@Override
	public void paintSelf()
	{
		Inline right = this.getChild(0);

		this._graphics.drawString(this._text, point.x, point.y);
		this._graphics.drawImage(right.getBitmap(), rightPoint.x, rightPoint.y, null);
	}
	public boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret) 
	{
		Inline right = this._inlines.get(0);
		
		if(caretColumn > currentColumn.getValue() && caretColumn <= currentColumn.getValue() + this._text.length())
		{
			// The prefix up to the caret is measured, so the caret's x moves by that prefix's
			// width. Math.min keeps the substring within the text.
			String textBeforeCaret = this._text.substring(0, Math.min(this._text.length(), caretColumn - currentColumn.getValue()));
			Dimension size = _graphics.getFontMetrics(_font).getStringBounds(textBeforeCaret, _graphics).getBounds().getSize();

			caret.getValue().height = size.height;
			caret.getValue().x += size.width;
			return true;
		}

		// Moves the column count past this node's text, capped at caretColumn, before the child is
		// searched.
		currentColumn.setValue(currentColumn.getValue() + Math.min(this._text.length(), caretColumn));

		if(right.getCaret(currentColumn, caretColumn, caret))
		{
			caret.getValue().x += rightPoint.x;
			caret.getValue().y += rightPoint.y;
			
			return true;
		}

		// Counts one more column only when the text contains a closing parenthesis.
		currentColumn.setValue(currentColumn.getValue() + (this._text.indexOf(")") == -1 ? 0 : 1));
		
		return false;
	}
	/**
	 * Marks an error with a red line along the center line across the full width.
	 */
	protected void paintError()
	{
		this._graphics.setColor(Color.red);
		this._graphics.drawLine(0, this._centerLine, this._width, this._centerLine);
 	}
	protected void calculateDimensions() 
	{
		Inline right = this.getChild(0);
		
		right.calculateDimensions();
		
		Dimension size = _graphics.getFontMetrics(_font).getStringBounds(this._text, _graphics).getBounds().getSize();

		this._width =  size.width + right._width;
		// The center line follows the child's, so the name lines up with the child's content.
		this._height = Math.max(size.height, right._height);

		this._centerLine = right._centerLine;

		// drawString takes a baseline, so the text is placed a quarter of its height below the
		// center line, plus one pixel.
		this.point = new Point(1, _centerLine + (size.height/4) + 1);
		this.rightPoint = new Point(size.width, 0);

		right._x = rightPoint.x;
		right._y = rightPoint.y;		
	}
	protected boolean getCaretColumn(Point point, Ref<Integer> caretColumn, int x, int y)
	{
		Rectangle box = new Rectangle(this._x + x, this._y + y, this._width, this._height);

		if(!box.contains(point))
			return false;

		for(Inline inline : this._inlines)
			if(inline.getCaretColumn(point, caretColumn, this._x + x, this._y + y))
			{
				return true;
			}

		// Checks prefixes of growing length. If 1- and 2-character prefixes measure 6 and 12
		// pixels and the point is 8 pixels right of the box, column 0 fails (8 < 6 is false) and
		// column 1 gives _start + 1.
		FontMetrics fontMetrics = this._graphics.getFontMetrics(this._font);
		for(int column = 0; column < this._text.length(); column++)
		{
			int width = fontMetrics.stringWidth(this._text.substring(0, column + 1));
			if(point.x < this._x + x + width)
			{
				caretColumn.setValue(column + this._start);
				return true;
			}
		}
		// A point past all the text, but still inside the box, gives the end column.
		caretColumn.setValue(this._end);

		return true;
	}
}
