/*
 * Keeps one Inline component per editor line in _components, in step with the line list that
 * MathEditor manages. New lines get an empty Expression, deleted lines drop their component, and a
 * changed line is rebuilt from its entry in _expressions. A selection change rebuilds every line
 * the old or new selection covers, so the components pick up the new selection state. getCaret
 * maps a pixel point to a line and column by stacking the component heights from the top.
 */
package Cyrizo.WinUI.Editor;

import Cyrizo.Core.Editor.MathEditor;
import Cyrizo.Core.Editor.TextSelection;

import java.awt.Point;
import java.util.Vector;

import org.w3c.dom.Document;

public class ExpressionEditor extends MathEditor
{
	private Vector<Inline> _components = new Vector<Inline>();

	public ExpressionEditor() 
	{
		_components.add(new Expression());
	}
	@Override
	public void clearText() 
	{
		super.clearText();

		// After the text is cleared, one empty Expression stands for the single remaining line.
		this._components = new Vector<Inline>();
		this._components.add(new Expression());
	}
	@Override
	public void clear() 
	{
		// The selection goes before the text, while the lines it covers still exist; then the
		// line state is reset, and setChanged(false) comes last so these edits do not leave the
		// editor marked as changed.
		this.setSelection(null);
		super.clear();

		this.insertLine("");
		this.backspace();
		this.setChanged(false);
	}
	public Vector<Inline> getComponents()
	{
		return this._components;
	}
	public Inline getComponent(int line)
	{
		return this._components.get(line);
	}

    protected void onSelectionChanged(TextSelection previousSelection, TextSelection currentSelection) 
    { 
    	super.onSelectionChanged(previousSelection, currentSelection);
    	
    	if(previousSelection != null)
    		this.resetSelectedComponents(previousSelection);
    	
    	if(currentSelection != null)
    		this.resetSelectedComponents(currentSelection);
    }
	private void resetSelectedComponents(TextSelection textSelection)
	{
		TextSelection selection = textSelection.getNormalized();
		
		// Normalizing puts the start before the end, so this inclusive range visits each covered
		// line once.
		for(int line = selection.startLine; line <= selection.endLine; line ++)
			this.resetComponent(line);
	}
	private void resetComponent(int line)
	{
		Document document = this._expressions.get(line);
		// If the line's document has no first child, create returns null and null is stored for
		// that line.
		Inline component = Inline.create(document.getFirstChild());

		this._components.set(line, component);
	}
	protected void onDeleteLine(int line)
	{
 	   super.onDeleteLine(line);

 	   this._components.remove(line);
	}
	protected void onLineChanged(int line)
	{
 	   super.onLineChanged(line);

	   this.resetComponent(line);
	}
	protected void onNewLine(int line)
	{
 	   super.onNewLine(line);

	   // Inserted at the same index as the new line, so component indices keep matching line
	   // numbers.
	   this._components.add(line, new Expression());
	}

    public void getCaret(Point point, Ref<Integer> caretLine, Ref<Integer> caretColumn)
    {
    	int totalHeight = 0;
    	int line;
    	Inline component = null;

    	for(line = 0; line < this.getLineCount(); line++)
    	{
    		component = this._components.get(line);
        	totalHeight += component._height;
    		
        	if(point.y < totalHeight)
    			break;
    	}

    	// A point below every line is clamped to the last row of pixels of the last line.
    	if(line >= this.getLineCount())
    	{
    		line--;
    		component = this._components.get(line);
    		point = new Point(point.x, component._height - 1);
    	}
    	else
    	{
    		component = this._components.get(line);
    		// Converts to the line's own coordinates: 25 - 40 + 20 = 5 in the example above.
    		point = new Point(point.x, point.y - totalHeight + component._height);
    	}

		// When no part of the component contains the point, the caret goes to the end of the
		// line's text.
		if(!component.getCaretColumn(point, caretColumn))
    		caretColumn.setValue(getLineText(line).length());
    		
    	caretLine.setValue(line);
    }
}
