/*
 * Hosts a ChartControl for the model inside the internal frame supplied by CyrizoInternalFrame,
 * and builds the Graph ribbon task. That task has a chart band holding a values component bound to
 * this chart and model, and a clipboard band whose button copies the chart as an image. The chart
 * never reports unsaved changes: getChanged is always false and setChanged does nothing. Clearing
 * goes straight to the chart control.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Chart.ChartControl;
import Cyrizo.WinUI.Chart.ChartPersister;
import Cyrizo.WinUI.Chart.RibbonTask.ChartValuesComponent;
import Cyrizo.WinUI.Commands.CopyImageCommand;
import Cyrizo.WinUI.CyrizoMainPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbonBand;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JInternalFrame;

public class Chart2InternalFrame extends CyrizoInternalFrame implements IChart2InternalFrame
{
    protected ChartControl _chartControl;
    protected IModel _model;
    static final String TASK_TITLE = LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Graph");

    static ResourceBundle ChartTaskBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/graphTask");

    public Chart2InternalFrame(IModel model)
    {
        super(
                LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Graph_Window"),
                TASK_TITLE,
                true);

        _model = model;

        _chartControl = new ChartControl(_model);
        // The cast relies on the superclass using a JInternalFrame as the component
        // representation.
        JInternalFrame internalFrame = (JInternalFrame)_componentRepresentation;

        internalFrame.add(_chartControl);
        _chartControl.setSize(300, 300);
        // A one-row, one-column GridLayout gives the chart control the frame's whole content area.
        internalFrame.setLayout(new GridLayout(1, 1));

        setLayer(CyrizoMainPanel.WINDOWS_LAYER);
    }


    @Override
    protected IExtendedRibbonTask createRibbonTasks()
    {
        IExtendedRibbonTask task = new ExtendedRibbonTask(TASK_TITLE);

        IExtendedJRibbonBand chartRibbonBand =
            new ExtendedJRibbonBand(
                ChartTaskBundle.getString("Chart_Band_Title"));

        IExtendedJRibbonBand clipboardBand =
            new ExtendedJRibbonBand(
                ChartTaskBundle.getString("Clipboard_Band_Title"));

        // The copy command captures _chartControl, so the chart must already exist when the ribbon
        // task is built.
        clipboardBand.addJRibbonCommandButton(
                getClass().getResource("copy.png"),
                ChartTaskBundle.getString("Copy_Image_Button_Label"),
                new CopyImageCommand(_chartControl));

        ChartValuesComponent chartValuesComponent = new ChartValuesComponent();
        // init binds the values component to this chart and model before its Swing component is
        // placed in the band.
        chartValuesComponent.init(_chartControl, _model);

        chartRibbonBand.addJComponent(chartValuesComponent.getJComponent());
        
        // The chart band is added before the clipboard band, so it shows first in the task.
        task.addBand(chartRibbonBand);
        task.addBand(clipboardBand);

        return task;
    }

    public IPersister getPersister()
    {
        return new ChartPersister(this, "Chart");
    }

    public void clear()
    {
        _chartControl.clear();
    }

    public boolean getChanged()
    {
        // Always false, so no chart state is ever reported as needing to be saved.
        return false;
    }

    public void setChanged(boolean changed)
    {
    }

    public ChartControl getChartControl()
    {
        return _chartControl;
    }
}
