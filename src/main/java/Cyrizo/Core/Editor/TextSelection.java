/*
 * Holds a text range as start and end line/column pairs, where the start is the anchor and may
 * come after the end. expandTo moves only the end and getNormalized puts the pair in order. Both
 * getIntersection overloads work on the normalized range and clip it to a column span.
 */
package Cyrizo.Core.Editor;

public class TextSelection {
	public int	startLine;
	public int	startColumn;
	public int	endLine;
	public int	endColumn;

	public TextSelection() {
		startLine = 0;
		startColumn = 0;
		endLine = 0;
		endColumn = 0;
	}

	public TextSelection(int startLine, int startColumn, int endLine, int endColumn) {
		this.startLine = startLine;
		this.startColumn = startColumn;
		this.endLine = endLine;
		this.endColumn = endColumn;
	}

	public TextSelection(TextSelection textSelection) {
		this.startLine = textSelection.startLine;
		this.startColumn = textSelection.startColumn;
		this.endLine = textSelection.endLine;
		this.endColumn = textSelection.endColumn;
	}

	/**
	 * Keeps the anchor, moves the end and returns a new instance; the receiver is left unchanged.
	 */
	public TextSelection expandTo(int line, int column) {
		return new TextSelection(startLine, startColumn, line, column);
	}

	/**
	 * Returns a copy with start before end: (2,5)-(2,1) becomes (2,1)-(2,5), and (3,4)-(1,2)
	 * becomes (1,2)-(3,4).
	 */
	public TextSelection getNormalized() {
		TextSelection textSelection = new TextSelection();
		if (startLine == endLine && startColumn > endColumn) {
			textSelection.startLine = startLine;
			textSelection.startColumn = endColumn;
			textSelection.endLine = endLine;
			textSelection.endColumn = startColumn;
		}
		else if (startLine <= endLine) {
			textSelection.startLine = startLine;
			textSelection.startColumn = startColumn;
			textSelection.endLine = endLine;
			textSelection.endColumn = endColumn;
		}
		else {
			textSelection.endLine = startLine;
			textSelection.endColumn = startColumn;
			textSelection.startLine = endLine;
			textSelection.startColumn = endColumn;
		}
		return textSelection;
	}

	public TextSelection getIntersection(int start, int end) {
		TextSelection textSelection = getNormalized();

		if (end < textSelection.startColumn)
			return null;
		if (start > textSelection.endColumn)
			return null;
		if (start >= textSelection.startColumn && end <= textSelection.endColumn)
			return new TextSelection(0, start, 0, end);
		if (start >= textSelection.startColumn && end >= textSelection.endColumn)
			return new TextSelection(0, start, 0, textSelection.endColumn);
		if (start <= textSelection.startColumn && end <= textSelection.endColumn)
			return new TextSelection(0, textSelection.startColumn, 0, end);
		return new TextSelection(0, textSelection.startColumn, 0, textSelection.endColumn);
	}

	public TextSelection getIntersection(int line, int start, int end) {
		TextSelection textSelection = getNormalized();

		// Lines outside the normalized range give null.
		if (line < textSelection.startLine || line > textSelection.endLine)
			return null;

		if (textSelection.startLine == textSelection.endLine) {
			return new TextSelection(line, Math.max(textSelection.startColumn, start), line, Math.min(
					textSelection.endColumn, end));
		}
		else {
			if (line == textSelection.startLine)
				return new TextSelection(line, Math.max(textSelection.startColumn, start), line, end);
			if (line == textSelection.endLine)
				return new TextSelection(line, 0, line, Math.min(textSelection.endColumn, end));
			return new TextSelection(line, 0, line, end);
		}
	}

	@Override
	public String toString() {
		// Formats as startLine,startColumn-endLine,endColumn, for example 1,3-3,2.
		return startLine + "," + startColumn + "-" + endLine + "," + endColumn;
	}
}
