/*
 * Adds the table's state to what the frame persister keeps. After the base class writes or reads
 * its header node, save stores the shown case and a HiddenTerms header with one entry per hidden
 * term, named Term1, Term2 and so on. load reads these back into the frame's TableUI.
 */
package Cyrizo.WinUI.Grid;

import Cyrizo.Core.PersistableHelper;
import Cyrizo.WinUI.FramePersister;
import Cyrizo.WinUI.InternalFrames.ITableInternalFrame;

import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Saves and restores the table's case and hidden terms under the frame's header node.
 */
public class TablePersister extends FramePersister
{
	PersistableHelper _persistableHelper = new PersistableHelper();
	private ITableInternalFrame _tableInternalFrame;

	public TablePersister(ITableInternalFrame tableInternalFrame, String type)
	{
		super(tableInternalFrame, type);
		_tableInternalFrame = tableInternalFrame;
	}

	public void save(Node parent)
	{
		super.save(parent);

		TableUI tableUI = _tableInternalFrame.getTableUI();
		_persistableHelper.saveInteger(_headerNode, "Situation", tableUI.getSituation());
		Node termsHeader = _persistableHelper.saveHeader(_headerNode, "HiddenTerms");
		Vector<String> hiddenTerms = tableUI.getHiddenTerms();
		for (int i = 0; i < hiddenTerms.size(); i++)
			_persistableHelper.saveString(termsHeader, "Term" + (i + 1), hiddenTerms.get(i));
	}

	public void load(Node headerNode)
	{
		super.load(headerNode);
		// A null header after the base load means nothing was saved for this frame, so the table
		// keeps its current state.
		if (_headerNode == null) return;

		TableUI tableUI = _tableInternalFrame.getTableUI();
		tableUI.setSituation(_persistableHelper.loadInteger(_headerNode, "Situation", 0));
		Node termsHeader = _persistableHelper.loadHeader(_headerNode, "HiddenTerms");
		if (termsHeader == null) return;

		// Reads Term1, Term2 and onward, stopping at the first entry whose loaded string has
		// length zero.
		for (int i = 1; _persistableHelper.loadString(termsHeader, "Term" + i).length() != 0; i++)
			tableUI.setTermVisible(_persistableHelper.loadString(termsHeader, "Term" + i), false);
	}
}
