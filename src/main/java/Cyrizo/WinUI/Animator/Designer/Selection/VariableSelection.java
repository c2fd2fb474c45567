/*
 * A resize-move-location selection whose move handle shows the move cursor, built and then laid
 * out through create.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.PaintableContainer;

import java.awt.Cursor;

public class VariableSelection extends ResizeMoveLocationSelection {

	protected VariableSelection(PaintableContainer paintableContainer) {
		super(paintableContainer);
		
		_moveHandle.setCursor(new Cursor(Cursor.MOVE_CURSOR));
	}

	public static ISelection create(PaintableContainer control) {
		VariableSelection selection = new VariableSelection(control);
		selection.repositionHandles();
		
		return selection;
	}
}
