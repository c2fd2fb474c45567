/*
 * Contract for a stateful internal frame that exposes its notes UI.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IStatefull;
import Cyrizo.WinUI.Notes.INotesUI;

public interface INotesInternalFrame 
        extends 
			ICyrizoInternalFrame,
			IStatefull
{
	INotesUI getNotesUI();
}
