package Cyrizo.WinUI.Notes;

/**
 * NotesPanel's contract: the same members as INotesUI.
 */
public interface INotesPanel extends INotesUI
{
}
