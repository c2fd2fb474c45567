/*
 * Copies a table's contents, header row first, to the system clipboard as tab-separated text.
 */
package Cyrizo.WinUI.Commands;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import javax.swing.JTable;

public class CopyTableCommand implements ICommand {
    private Clipboard _clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    private JTable _table;

    public CopyTableCommand(JTable table) {
        _table = table;    
    }

    public void execute() {                                             
        int rowCount = _table.getRowCount();
        int columnCount = _table.getColumnCount();
        StringBuilder contents = new StringBuilder();
        // Row -1 stands for the header and writes column names. For 2 rows and 3 columns this
        // gives 3 lines, each with 3 cells joined by 2 tabs and ended by a newline. With no
        // columns the text is empty.
        for (int i = -1; i < rowCount; i++)
        {
            for (int j = 0; j < columnCount; j++)
            {
                // StringBuilder writes a null cell value as the text null.
                contents.append(i == -1 ? _table.getColumnName(j) : _table.getValueAt(i, j) );
                contents.append(j < columnCount - 1 ? "\t" : "\n");
            }
        }
        StringSelection stringSelection = new StringSelection(contents.toString());
        _clipboard.setContents(stringSelection, null);
    }
}
