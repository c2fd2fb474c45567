/*
 * Declares what a caller can do to the edited text: move the caret, select, read and set lines,
 * insert, remove, copy and paste, undo and export XML. Most edits come in pairs: the plain method
 * records an undoable command, and the do-prefixed one changes the text directly without
 * recording.
 */
package Cyrizo.Core.Editor;

import java.util.Vector;

import org.w3c.dom.Document;

/*!
    <summary>
    An interface for the Editor object.
    </summary>
    <para>
    This interface should be used by other classes to interact with an Editor object.
    </para>
*/
public interface IEditor {
    void adjustSelection();

    void setIsSelecting(boolean isSelecting);

    boolean getIsSelecting();

    void setSelection(TextSelection textSelection);

    TextSelection getSelection();

    boolean getIsInterpreted();

    void setIsInterpreted(boolean isInterpreted);

    boolean getChanged();

    void setChanged(boolean changed);

    int getLineCount();

    int getCaretLine();

    void setCaretLine(int caretLine);

    int getCaretColumn();

    void setCaretColumn(int caretColumn);

    Vector<String> getLines();

    void setLineText(int line, String text);

    String getLineText(int line);

    void clearText();

    void clear();

    void insert(char c);

    void insert(String s);

    /**
     * Commands call this when executing or reverting, so the undo list is left unchanged.
     */
    void doInsert(String text);

    void insert(Vector<String> text);

    void doInsert(Vector<String> text);

    void insertLine(String s);

    void remove();

    /**
     * Removes the selection if there is one, or else the character before the caret, joining with
     * the previous line at column zero.
     */
    void doRemove();

    void delete();

    void backspace();

    void enter();

    void doEnter();

    void moveLeft(boolean select);

    void doMoveLeft(boolean select);

    void moveRight(boolean select);

    void doMoveRight(boolean select);

    void moveUp(boolean select);

    void doMoveUp(boolean select);

    void moveDown(boolean select);

    void doMoveDown(boolean select);

    String cut();

    String copy();

    void paste(String text);

    Vector<String> getSelectedText();

    Document getXml();

    /**
     * Reverts the command at the undo index and steps back one; redo re-executes the next one.
     */
    void undo();

    void redo();
}
