/*
 * Internal frame that shows the model in a TableUI. Its ribbon task has a band for table values
 * and a clipboard band whose button copies the table. The table receives the model in the
 * constructor, and the ribbon is built later, on first request, from the same table and model. The
 * frame never reports unsaved changes.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Commands.CopyTableCommand;
import Cyrizo.WinUI.Grid.RibbonTask.TableValuesComponent;
import Cyrizo.WinUI.Grid.TablePersister;
import Cyrizo.WinUI.Grid.TableUI;
import Cyrizo.WinUI.CyrizoMainPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbonBand;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;

public class TableInternalFrame extends CyrizoInternalFrame implements ITableInternalFrame {
    protected TableUI _table;
    protected IModel _model;

    BufferedImage _bufferedImage;
    Graphics2D _bufferedImageGraphics;

    int _lastW = 0;
    int _lastH = 0;

    static final String TASK_TITLE = LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Table");
    static ResourceBundle TableTaskBundle;

    public TableInternalFrame(IModel model) {
        super(LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Table_Window"), TASK_TITLE, true);

        _table = new TableUI();

        JInternalFrame internalFrame = (JInternalFrame) _componentRepresentation;
        internalFrame.add(_table);
        // A 1x1 GridLayout makes the single table fill the frame; JInternalFrame sends add and
        // setLayout to its content pane.
        internalFrame.setLayout(new GridLayout(1, 1));

        _table.setBorder(BorderFactory.createLineBorder(Color.black));
        _model = model;

        _table.setModel(_model);

        setLayer(CyrizoMainPanel.WINDOWS_LAYER);
    }

    static {
        TableTaskBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/tableTask");
    }

    @Override
    protected IExtendedRibbonTask createRibbonTasks() {
        IExtendedRibbonTask tableTask = new ExtendedRibbonTask(TASK_TITLE);
        IExtendedJRibbonBand tableRibbonBand = new ExtendedJRibbonBand(TableTaskBundle.getString("Table_Band_Title"));
        IExtendedJRibbonBand clipboardRibbonBand = new ExtendedJRibbonBand(TableTaskBundle.getString("Clipboard_Band_Title"));

        TableValuesComponent tableValuesComponent = new TableValuesComponent();
        // Receives the same table and model, so the band's controls act on the table that is
        // shown.
        tableValuesComponent.init(_table, _model);
        tableRibbonBand.addJComponent(tableValuesComponent.getJComponent());

        // getResource looks for copy.png relative to the runtime class's package, so a subclass in
        // another package looks there instead; a missing file gives null.
        clipboardRibbonBand.addJRibbonCommandButton(this.getClass().getResource("copy.png"), TableTaskBundle.getString("Copy_Image_Button_Label"), new CopyTableCommand(_table.getTable()));

        tableTask.addBand(tableRibbonBand);
        tableTask.addBand(clipboardRibbonBand);

        return tableTask;
    }

    public IPersister getPersister() {
        return new TablePersister(this, "Table");
    }

    public void clear() {
        _table.clear();
    }

    /**
     * Always returns false, and setChanged ignores its argument, so code that checks for unsaved
     * changes never sees this frame as modified.
     */
    public boolean getChanged() {
        return false;
    }

    public void setChanged(boolean changed) {
    }

    public TableUI getTableUI() {
        return _table;
    }
}
