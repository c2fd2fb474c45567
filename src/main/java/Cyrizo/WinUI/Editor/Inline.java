/*
 * Node of a drawn expression tree, built recursively from DOM nodes by create. Each node owns its
 * own bitmap and graphics. paint recomputes the layout, rebuilds the bitmap at the new size, fills
 * the selection background, and paints the children before paintSelf, because subclasses draw the
 * children's bitmaps into their own. Caret placement works in two ways: getCaret walks the tree
 * counting text columns to find a rectangle, and getCaretColumn hit-tests a point against the node
 * boxes to find a column.
 */
package Cyrizo.WinUI.Editor;

import Cyrizo.Core.Editor.Interpreter;
import Cyrizo.Core.Editor.TextSelection;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Inline
{
	/**
	 * Children in the order of the DOM child nodes; subclasses read them by index.
	 */
	Vector<Inline> _inlines = new Vector<Inline>();
	
	/**
	 * Replaced, together with _graphics, each time initializeBitmap runs.
	 */
	BufferedImage _bitmap;	
	
	Color _color;
	protected Color _caretColor;
	protected Color _backgroundColor;
	protected Color _selectionColor;
	protected Color _errorColor;
	Font _font = new Font("Tahoma", Font.PLAIN, 12);
	Graphics2D _graphics;

	/**
	 * _x and _y are set by the parent's layout and are relative to the parent; width and height
	 * are the bitmap size.
	 */
	int _x, _y, _width, _height;
	/**
	 * Vertical position that parents use to line up neighboring nodes.
	 */
	int _centerLine;
	/**
	 * Range of columns in the line's text that this node covers, read from the start and end
	 * attributes.
	 */
	int _start, _end;

	protected static final int _imageType = BufferedImage.TYPE_INT_ARGB;
	protected Node _node;
	protected String _text;
	/**
	 * Part of the current selection that falls inside this node, or null.
	 */
	protected TextSelection _textSelection;

	public Inline()
	{
		_backgroundColor = Color.white;
		_selectionColor = new Color(225,225,225);
		_color = Color.black;
		_caretColor = Color.black;
		_errorColor = Color.red.brighter();
		_text = "";
		_centerLine = 0;
		_x = 0; _y = 0; _width = 1; _height = 1;
		initializeBitmap();
	}
	/**
	 * A null node gives null. Each node needs type, text, start and end attributes: getNamedItem
	 * returns null when one is missing, and the chained getNodeValue call then throws.
	 */
	public static Inline create(Node node)
	{
		Inline component = null;
		
		if(node != null)
		{
			component = createComponent(node.getAttributes().getNamedItem("type").getNodeValue());
			component._text = node.getAttributes().getNamedItem("text").getNodeValue();

			// Parsed as double, then truncated, so "3.0" and "3.7" both give 3.
			component._start = Double.valueOf(node.getAttributes().getNamedItem("start").getNodeValue()).intValue();
			component._end = Double.valueOf(node.getAttributes().getNamedItem("end").getNodeValue()).intValue();
			component._node = node;
			
			NodeList nodeList = node.getChildNodes();
			// Every child node is converted recursively, so every child node must carry the same
			// attributes.
			for(int childIndex = 0; childIndex < nodeList.getLength(); childIndex++)
			{
				Node child = nodeList.item(childIndex);
				Inline childComponent = Inline.create(child);
				component._inlines.add(childComponent);
			}
		}
		
		return component;
	}
	/**
	 * Draws a caret two pixels wide and restores the graphics' previous color afterwards.
	 */
	public void drawCaret(Graphics2D caretGraphics, Rectangle caret) 
	{
		Color previousColor = caretGraphics.getColor();
		
		caretGraphics.setColor(_caretColor);
		caretGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		caretGraphics.drawLine(caret.x, caret.y, caret.x, caret.y + caret.height);
		caretGraphics.drawLine(caret.x + 1, caret.y, caret.x + 1, caret.y + caret.height);

		caretGraphics.setColor(previousColor);
	}
	public int getCenterLine()
	{	
		return _centerLine;
	}
	public BufferedImage getBitmap()
	{
		return _bitmap;
	}			
	public boolean getCaretColumn(Point point, Ref<Integer> caretColumn)
	{
		return this.getCaretColumn(point, caretColumn, this._x, this._y);
	}
	/**
	 * x and y are the parent's accumulated offset. Children are tried first, so the deepest node
	 * whose box holds the point decides. Otherwise this node answers with its start column.
	 */
	protected boolean getCaretColumn(Point point, Ref<Integer> caretColumn, int x, int y)
	{
		Rectangle box = new Rectangle(this._x + x, this._y + y, this._width, this._height);

		if(!box.contains(point))
			return false;

		for(Inline inline : this._inlines)
			if(inline.getCaretColumn(point, caretColumn, this._x + x, this._y + y))
				return true;

		caretColumn.setValue(this._start);

		return true;

	}

	public Rectangle getCaret(int caretColumn)
	{
		int caretCurrentColumn = 0;
		// The starting caret height is that of "Wy", which has both a tall letter and a descender.
		Ref<Rectangle> caret = new Ref<Rectangle>(new Rectangle(0, 0, 0, _graphics.getFontMetrics(_font).getStringBounds("Wy", _graphics).getBounds().getSize().height));

		if(!getCaret(new Ref<Integer>(caretCurrentColumn), caretColumn, caret))
			caret.getValue().y = this._centerLine - caret.getValue().height;

		return caret.getValue();
	}
	/**
	 * Base case: replaces the caret with a zero-width box 14 high, does not advance currentColumn,
	 * and claims no column.
	 */
	boolean getCaret(Ref<Integer> currentColumn, int caretColumn, Ref<Rectangle> caret) 
	{
		caret.setValue(new Rectangle(0, 0, 0, 14));

		return false;
	}
	public void setSelection(TextSelection textSelection)
	{
		// Children are updated first, so the whole subtree gets the same selection.
		for(Inline component : _inlines)
			component.setSelection(textSelection);
		
		if(textSelection == null)
			_textSelection = null;
		else
		{
			TextSelection selection = textSelection.getNormalized();

			// endColumn is lowered by one before the selection is intersected with this node's
			// start-to-end range.
			selection.endColumn--;
			_textSelection = selection.getIntersection(this._start, this._end);
		}
	}
	Inline getChild(int index)
	{
		return this._inlines.get(index);
	}
	public Vector<Inline> getInlines()
	{
		return this._inlines;
	}
	public int getHeight()
	{
		return this._height;
	}
	public String getText()
	{
		return this._text;
	}
	public int getWidth()
	{
		return this._width;
	}
	public void paint()
	{
		// Dimensions must come first, because initializeBitmap sizes the new bitmap from _width
		// and _height; the new bitmap also clears any earlier drawing.
		this.calculateDimensions();
		this.initializeBitmap();
        
		// Selection fill is drawn first so that the children and the node's own drawing appear
		// over it.
		if(this._textSelection != null)
			this.paintSelection();

		// Children are painted before paintSelf because paintSelf draws their finished bitmaps.
		for(Inline component : this._inlines)
			component.paint();

		this.paintSelf();

		if(Interpreter.hasError(_node))
			this.paintError();
	}
	void calculateDimensions() 
	{

	}
	/**
	 * Maps the type attribute to a subclass; an unknown type gives a plain Inline that draws
	 * nothing.
	 */
	private static Inline createComponent(String componentType)
	{
		if(componentType.equals("expression"))
			return new Expression();
		if(componentType.equals("comment"))
			return new Comment();
		if(componentType.equals("number"))
			return new Number();
		if(componentType.equals("variable"))
			return new Variable();
		if(componentType.equals("product"))
			return new Times();
		if(componentType.equals("division"))
			return new Division();
		if(componentType.equals("sum"))
			return new Plus();
		if(componentType.equals("subtraction"))
			return new Minus();
		if(componentType.equals("equality"))
			return new Equal();
		if(componentType.equals("differenciation"))
			return new Differencial();
		if(componentType.equals("indexing"))
			return new Index();
		if(componentType.equals("negation"))
			return new UnaryMinus();
		if(componentType.equals("delta"))
			return new Delta();
		if(componentType.equals("function"))
			return new Function();
		if(componentType.equals("parentheses"))
			return new Parentheses();
		if(componentType.equals("symbol"))
			return new Symbol();
		if(componentType.equals("pi"))
			return new Pi();
		if(componentType.equals("e"))
			return new E();
		if(componentType.equals("exponent"))
			return new Exponent();
		if(componentType.equals("root"))
			return new Root();
		if(componentType.equals("squareroot"))
			return new SquareRoot();
		if(componentType.equals("booleanEqual"))
			return new BooleanEqual();
		if(componentType.equals("booleanLess"))
			return new BooleanLess();
		if(componentType.equals("booleanMore"))
			return new BooleanMore();
		if(componentType.equals("booleanLessEqual"))
			return new BooleanLessEqual();
		if(componentType.equals("booleanMoreEqual"))
			return new BooleanMoreEqual();
		if(componentType.equals("booleanAnd"))
			return new BooleanAnd();
		if(componentType.equals("booleanOr"))
			return new BooleanOr();
		if(componentType.equals("if"))
			return new If();
		if(componentType.equals("invertedIf"))
			return new InvertedIf();
		if(componentType.equals("else"))
			return new Else();
		if(componentType.equals("equations"))
			return new Equations();

		return new Inline();
	}
	void initializeBitmap()
	{
		// BufferedImage needs a positive width and height, which is why the constructor starts at
		// 1 by 1.
		_bitmap = new BufferedImage(_width, _height, _imageType);
		_graphics = _bitmap.createGraphics();

		_graphics.setColor(_backgroundColor);
		_graphics.fillRect(0, 0, _width, _height);
        _graphics.setBackground(_backgroundColor);
		
		// The color is set after the background fill, so later drawing uses the node's color.
		_graphics.setColor(_color);
		_graphics.setFont(_font);

		_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}	
	void paintSelf()
	{

	}
	void paintSelection() 
	{
		Color previousColor = _graphics.getColor();
		
		_graphics.setColor(_selectionColor);
		// Covers the whole bitmap, not only the selected columns.
		_graphics.fillRect(0, 0, _width, _height);
		
		_graphics.setColor(previousColor);
	}
	void paintError()
	{

	}	
}
