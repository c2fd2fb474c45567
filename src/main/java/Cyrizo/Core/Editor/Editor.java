package Cyrizo.Core.Editor;

import java.util.Vector;

import org.w3c.dom.Document;

/**
 * Text editor over a vector of lines that always holds at least one line; every public edit goes
 * through a command on the undo list, while the do* methods change text directly.
 */
public class Editor implements IEditor {
    /*
    The caret position (and selections limits) are relative to the edited lines. As opposed to
    the characters shown on the screen.
     */

    //! The text being edited.
    private Vector<String> _lines;
    //! The current line position of the caret.
    private int _caretLine;
    //! The current column position of the caret.
    private int _caretColumn;
    //! True, if the edited text contents has already interpreted.
    private boolean _isInterpreted = true;
    //! True, if the edited text contents has not been saved.
    private boolean _changed = false;
    //! True if there is a selection.
    private boolean _isSelecting = false;
    //! The selected text.
    private TextSelection _textSelection;

    /// <summary>
    /// The list of performed actions that can be undone.
    /// </summary>
    /// <remarks>
    /// Each executed command is added to the end of the list.
    /// When the text is modified, any actions that can be redone will be erased, i.e.
    /// the list beyond the _undoIndex position will be erased and the new command added.
    /// </remarks>
    private Vector<ICommand> _undoList;

    /// <summary>
    /// The position in the _undoList that must be undone
    /// </summary>
    private int _undoIndex;

    public void adjustSelection() {
        if (!_isSelecting)
            return;

        // expandTo is given the current caret, so the selection always ends at the caret, and
        // setSelection moves the caret to that end.
        setSelection(_textSelection.expandTo(_caretLine, _caretColumn));
    }

    public void setIsSelecting(boolean isSelecting) {
        if (!isSelecting) {
            // Turning selection off drops the selection object before the flag is cleared.
            setSelection(null);
        }

        if (isSelecting && !_isSelecting) {
            // A new selection starts empty at the caret, so a following move extends it from
            // there.
            _textSelection = new TextSelection(_caretLine, _caretColumn, _caretLine, _caretColumn);
        }

        _isSelecting = isSelecting;
    }

    public boolean getIsSelecting() {
        return _isSelecting;
    }

    /**
     * A copy of the selection is stored, so later edits to the caller's object do not affect the
     * editor.
     */
    public void setSelection(TextSelection textSelection) {
        TextSelection previousSelection = _textSelection;

        if (textSelection != null) {
            _textSelection = new TextSelection(textSelection);
            _isSelecting = true;

            // The caret follows the selection end; when a selection runs backwards, the caret is
            // at the start of the text.
            setCaretLine(textSelection.endLine);
            setCaretColumn(textSelection.endColumn);
        }
        else {
            _textSelection = null;
            _isSelecting = false;
        }

        onSelectionChanged(previousSelection, _textSelection);
    }

    public TextSelection getSelection() {
        return _textSelection;
    }

    public Vector<String> getSelectedText() {
        Vector<String> text = new Vector<String>();

        if (_textSelection == null) {
            return text;
        }

        // Normalized so the loop runs from top to bottom whichever way the selection was made.
        TextSelection selection = _textSelection.getNormalized();

        for (int line = selection.startLine; line <= selection.endLine; ++line) {
            String lineText = getLineText(line);
            // Only the first and last lines are cut at a column; the lines between are taken
            // whole.
            int start = (line == selection.startLine) ? selection.startColumn : 0;
            int end = (line == selection.endLine) ? selection.endColumn : lineText.length();
            text.add(getLineText(line).substring(start, end));
        }

        return text;
    }

    public boolean getIsInterpreted() {
        return _isInterpreted;
    }

    public void setIsInterpreted(boolean isInterpreted) {
        _isInterpreted = isInterpreted;
    }

    public boolean getChanged() {
        return _changed;
    }

    public void setChanged(boolean changed) {
        _changed = changed;
    }

    public int getLineCount() {
        return _lines.size();
    }

    public int getCaretLine() {
        return _caretLine;
    }

    public void setCaretLine(int caretLine) {
        _caretLine = caretLine;
    }

    public int getCaretColumn() {
        return _caretColumn;
    }

    public void setCaretColumn(int caretColumn) {
        _caretColumn = caretColumn;
    }

    public Vector<String> getLines() {
        return _lines;
    }

    public void setLineText(int line, String text) {
        _lines.set(line, text);
        onLineChanged(line);
    }

    public String getLineText(int line) {
        return _lines.get(line);
    }

    public void insert(char c) {
        // Wraps the character as a one-char string so it goes through the same undoable insert.
        insert(new String(new char[] {c}));
    }

    public void insert(String s) {
        executeAndStore(new InsertCommand(this, s));
    }

    public void doInsert(String s) {
        if ((s == null) || (s.length() == 0)) return;

        // Typing over a selection replaces it.
        if (_isSelecting) {
            removeSelection();
        }

        String line = _lines.get(_caretLine);

        _lines.set(_caretLine, insertStringAt(line, _caretColumn, s));
        // The caret ends after the inserted text, for example column 3 plus "ab" gives column 5.
        _caretColumn += s.length();
        onLineChanged(_caretLine);
    }

    public void insert(Vector<String> text) {
        // Goes through undoable inserts and enters, as paste does.
        for (int i = 0; i < text.size() - 1; ++i) {
            insertLine(text.get(i));
        }
        if (text.size() != 0) {
            insert(text.get(text.size() - 1));
        }
    }

    public void doInsert(Vector<String> lines) {
        // Every line but the last ends with a line break; the last one is inserted without a
        // break, so the caret stays on it.
        for (int i = 0; i < lines.size() - 1; ++i) {
            doInsertLine(lines.get(i));
        }
        if (lines.size() != 0) {
            doInsert(lines.get(lines.size() - 1));
        }
    }

    public void insertLine(String s) {
        insert(s);
        enter();
    }

    public void doInsertLine(String s) {
        doInsert(s);
        doEnter();
    }

    public void remove() {
        executeAndStore(new RemoveCommand(this));
    }

    public void doRemove() {
        if (_isSelecting) {
            removeSelection();
        }
        else {
            // Backspace at the very start of the text does nothing.
            if ((_caretLine == 0) && (_caretColumn == 0)) {
                return;
            }
            // At column 0 the line is joined onto the one above.
            if (_caretColumn == 0) {
                removeLine();
            }
            else if (_caretColumn > _lines.get(_caretLine).length()) {
                ++_caretLine;
                removeLine();
            }
            else {
                removeChar();
            }
        }
    }

    protected void removeSelection() {
        // Rebuilds the whole text without the selected part, leaving the undo list alone.
        TextSelection selection = _textSelection.getNormalized();
        Vector<String> lines = getLinesExcluding(selection);
        setIsSelecting(false);
        clearText();

        for (String line : lines) {
            // doInsertLine adds a trailing break after each line, so the doRemove below takes away
            // the extra empty last line.
            doInsertLine(line);
        }

        doRemove();
        // The caret lands at the selection start.
        setCaretLine(selection.startLine);
        setCaretColumn(selection.startColumn);
    }

    private Vector<String> getLinesExcluding(TextSelection selection) {
        Vector<String> lines = new Vector<String>();

        int count = _lines.size();

        for (int i=0; i < count; ++i) {
            String line = _lines.get(i);

            if (i < selection.startLine || i > selection.endLine) {
                lines.add(line);
            }

            // The part of the start line before the selection is kept.
            if (i == selection.startLine) {
                lines.add(line.substring(0, selection.startColumn));
            }

            // The rest of the end line is added to the last kept line, so the start and end lines
            // merge into one.
            if (i == selection.endLine && selection.endColumn <= line.length()) {
                if (lines.size() == 0) {
                    lines.add(line.substring(selection.endColumn));
                }
                else {
                    lines.set(lines.size() - 1, lines.get(lines.size() - 1) + line.substring(selection.endColumn));
                }
            }
        }

        return lines;
    }

    public void delete() {
        // Delete at the end of the last line does nothing.
        if ((_caretLine == getLineCount() - 1) && (_caretColumn == getLineText(_caretLine).length()))
            return;

        if (!_isSelecting) {
            // Delete is a move right followed by a backspace; with a selection it removes just the
            // selection.
            moveRight(false);
        }
        remove();
    }

    public void backspace() {
        remove();
    }

    public void enter() {
        executeAndStore(new EnterCommand(this));
    }

    public void doEnter() {
        // A line break typed over a selection replaces it, as typing does.
        if (_isSelecting) {
            removeSelection();
        }

        String line = _lines.get(_caretLine);
        // The text after the caret moves to a new line below; the caret goes to its start.
        String excess = line.substring(_caretColumn);

        _lines.set(_caretLine, line.substring(0, _caretColumn));
        _lines.add(_caretLine + 1, excess);
        ++_caretLine;
        _caretColumn = 0;

        // Listeners see the cut line first, then the new line being made, then the new line's
        // text.
        onLineChanged(_caretLine - 1);
        onNewLine(_caretLine);
        onLineChanged(_caretLine);
    }

    public void moveLeft(boolean isSelecting) {
        executeAndStore(new MoveLeftCommand(this, isSelecting));
    }

    public void doMoveLeft(boolean isSelecting) {
        setIsSelecting(isSelecting);

        // At the start of the text there is no move, but the selection state has already been
        // updated.
        if ((_caretLine == 0) && (_caretColumn == 0))
            return;

        // From column 0 the caret wraps to the end of the line above.
        if (_caretColumn == 0) {
            --_caretLine;
            _caretColumn = _lines.get(_caretLine).length();
        }
        else {
            --_caretColumn;
        }

        adjustSelection();
    }

    public void moveRight(boolean isSelecting) {
        executeAndStore(new MoveRightCommand(this, isSelecting));
    }

    public void doMoveRight(boolean isSelecting) {
        setIsSelecting(isSelecting);

        if ((_caretLine == _lines.size() - 1) && (_caretColumn == _lines.get(_caretLine).length()))
            return;

        // From the end of a line the caret wraps to column 0 of the next line.
        if (_caretColumn == _lines.get(_caretLine).length()) {
            ++_caretLine;
            _caretColumn = 0;
        }
        else {
            ++_caretColumn;
        }

        adjustSelection();
    }

    public void moveUp(boolean isSelecting) {
        executeAndStore(new MoveUpCommand(this, isSelecting));
    }

    public void doMoveUp(boolean isSelecting) {
        setIsSelecting(isSelecting);

        _caretLine = (_caretLine == 0) ? 0 : _caretLine - 1;
        // The column is clamped to the new line's length; the old column is not remembered for
        // later moves.
        _caretColumn = (_caretColumn > _lines.get(_caretLine).length()) ? _lines.get(_caretLine).length() : _caretColumn;

        adjustSelection();
    }


    public void moveDown(boolean isSelecting) {
        executeAndStore(new MoveDownCommand(this, isSelecting));
    }

    public void doMoveDown(boolean isSelecting) {
        setIsSelecting(isSelecting);

        // On the last line the caret stays on it; only the column is clamped.
        _caretLine = (_caretLine == _lines.size() - 1) ? _caretLine : _caretLine + 1;
        _caretColumn = (_caretColumn > _lines.get(_caretLine).length()) ? _lines.get(_caretLine).length() : _caretColumn;

        adjustSelection();
    }


    public String cut() {
        if (!_isSelecting) return "";

        // The text is read before remove() deletes the selection.
        String text = convertToString(getSelectedText());
        remove();
        return text;
    }

    public String copy() {
        if (!_isSelecting) return "";

        return convertToString(getSelectedText());
    }

    public void paste(String text) {
        Vector<String> lines = convertToLines(text);
        int count = lines.size();
        if (count == 0) return;

        // Each part of the text but the last is inserted with a line break, so "a\nb" becomes two
        // lines with the caret after "b".
        for (int i=0; i < count - 1; ++i) {
            insertLine(lines.get(i));
        }

        insert(lines.get(count - 1));
    }

    public void undo() {
        // -1 means nothing is left to undo.
        if (_undoIndex == -1) return;

        ICommand command = _undoList.get(_undoIndex);
        // The index points at the last command applied; undo reverts it and steps back.
        command.revert();
        --_undoIndex;
    }

    public void redo() {
        // Redo runs the next command again; nothing to redo when the index is at the end of the
        // list.
        if (_undoIndex == _undoList.size() - 1) return;

        ++_undoIndex;
        ICommand command = _undoList.get(_undoIndex);
        command.execute();
    }

    public Document getXml() {
        return null;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Implementation
    //////////////////////////////////////////////////////////////////////////////////////////

    /*!
    Constructs a new empty text.
     */
    public Editor() {
        _lines = new Vector<String>();
        // Starts with one empty line, so caret 0,0 is valid.
        _lines.add("");

        _undoList = new Vector<ICommand>();
        _undoIndex = -1;
        _caretLine = 0;
        _caretColumn = 0;
    }

    /*!
    \brief Clears the text and the undo stack.
     */
    public void clear() {
        clearText();
        // Undo history is dropped along with the text.
        _undoList.clear();
        _undoIndex = -1;
    }

    /*!
    \brief Clears the edited text.
     */
    public void clearText() {
        _lines = new Vector<String>();
        _lines.add("");
        setCaretColumn(0);
        setCaretLine(0);
    }

    protected void onNewLine(int line) {
    }

    /**
     * Any line edit marks the text as changed and not yet interpreted.
     */
    protected void onLineChanged(int line) {
        setIsInterpreted(false);
        setChanged(true);
    }

    protected void onDeleteLine(int line) {
    }

    protected void onSelectionChanged(TextSelection previousSelection, TextSelection selection) {
    }

    /*!
        \brief Inserts <c>str</c> in <c>line</c> at position <c>column</c>.
        \param line The line where the text will be inserted.
        \param column The column where the text will be inserted.
        \param str The text to be inserted.
    */
    private String insertStringAt(String line, int column, String str) {
        String head = line.substring(0, column);
        String tail = line.substring(column, line.length());
        return head + str + tail;
    }

    /*!
        \brief Removes the character in <c>line</c> at position <c>column</c>.
        \param line The line to remove the character from.
        \param column The column of the character to be removed.
    */
    private String removeCharAt(String line, int column) {
        // Removes the character before column, for example "abc" at 2 gives "ac".
        String head = line.substring(0, column - 1);
        String tail = line.substring(column, line.length());
        return head + tail;
    }

    /*!
        \brief Removes a character form the position <c>_caretLine</c>, <c>_caretColumn</c>.
    */
    private void removeChar() {
        String line = _lines.get(_caretLine);

        _lines.set(_caretLine, removeCharAt(line, _caretColumn));
        --_caretColumn;
        onLineChanged(_caretLine);
    }

    /*! \brief Removes a the line at <c>_caretLine</c>.
    */
    private void removeLine() {
        // Line count is allowed as the caret line, for the past-end case in doRemove.
        _caretLine = Math.min(_caretLine, _lines.size());
        _caretColumn = _lines.get(Math.max(_caretLine - 1, 0)).length();

        // Past the last line, only the caret moves back to the end of the last line.
        if (_caretLine == _lines.size()) {
            --_caretLine;

            return;
        }

        --_caretLine;
        // The current line is added to the end of the previous line, and the caret stays at the
        // join point.
        _lines.set(_caretLine, _lines.get(_caretLine) + _lines.get(_caretLine + 1));
        _lines.remove(_caretLine + 1);
        onLineChanged(_caretLine);
        // Notified after the removal, with the index the removed line had.
        onDeleteLine(_caretLine + 1);
    }

    private String convertToString(Vector<String> lines) {
        String text = "";

        for (String line : lines) {
            text = text + line + '\n';
        }

        // Drops the last line break, so ["a","b"] gives "a\nb". An empty vector gives an empty
        // string, on which charAt throws.
        if (text.charAt(text.length() - 1) == '\n') {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    private Vector<String> convertToLines(String s) {
        Vector<String> lines = new Vector<String>();
        int start = 0;

        for (int i = 0; i < s.length(); ++i) {
            if (s.charAt(i) == '\n') {
                lines.add(s.substring(start, i));
                start = i + 1;
            }
        }

        // A trailing break adds an empty last line: "a\n" gives ["a", ""], and an empty string
        // gives no lines.
        if (s.length() != 0)
            lines.add(s.substring(start, s.length()));

        return lines;
    }

    private void executeAndStore(ICommand command) {
        // Any redo entries after the index are cut off before the new command is added and run.
        ++_undoIndex;
        _undoList.setSize(_undoIndex);
        _undoList.add(command);

        command.execute();
    }

}
