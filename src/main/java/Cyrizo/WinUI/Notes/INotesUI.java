/*
 * Contract for a rich-text notes editor covering HTML text access, style toggles, focus, clearing
 * and a changed flag.
 */
package Cyrizo.WinUI.Notes;

public interface INotesUI
{
    void setText(String text);
    String getText();
    void toggleUnderline();
    void toggleBold();
    void toggleItalic();
    void setFocus();
    void clear();
    boolean getChanged();
    void setChanged(boolean changed);
}
