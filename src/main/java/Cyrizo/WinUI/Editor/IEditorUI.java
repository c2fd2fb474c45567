/*
 * Contract for an editor view. It covers the model, the line texts, the caret line and column, a
 * changed flag, interpretation, and an AWT component to embed.
 */
package Cyrizo.WinUI.Editor;

import Cyrizo.Core.Model.IModel;

import java.awt.Component;
import java.util.Vector;

public interface IEditorUI
{
	void setModel(IModel model);

	void setLines(Vector<String> expressions);
	
	Vector<String> getLines();
	
    void setEditable(boolean value);
    
    void insert(String text, int offset);

	int getCaretLine();

	String getLineText(int index);

	void setLineText(int index, String text);

	void interpret();
	boolean getChanged();
	void setChanged(boolean value);

	void clear();
	void setCaretColumn(int position);

	int getCaretColumn();

	Component getComponentRepresentation();

}
