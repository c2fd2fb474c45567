/*
 * Builds the main panel: a ribbon above a desktop that holds five internal windows, with the
 * status bar below, and coordinates selection, layout and saved state across them. The constructor
 * runs in a fixed order: build the layout, place the frames on the desktop, listen to the ribbon,
 * list the stateful objects, then reset. Reset clears every stateful object and restores the
 * default positions. Ribbon task changes select the mapped window, and each window's activation
 * deselects the previously active one. Loading runs a new-document command first, then feeds the
 * parsed XML to each stateful object's persister.
 */
package Cyrizo.WinUI;

import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.IStatefull;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.Core.PersistanceData;
import Cyrizo.WinUI.Commands.NewCommand;
import Cyrizo.WinUI.Controller.ControllerJComponent;
import Cyrizo.WinUI.InternalFrames.ExtendedDesktopPane;
import Cyrizo.WinUI.InternalFrames.IAnimatorInternalFrame;
import Cyrizo.WinUI.InternalFrames.IChart2InternalFrame;
import Cyrizo.WinUI.InternalFrames.IEditorInternalFrame;
import Cyrizo.WinUI.InternalFrames.ICyrizoWindow;
import Cyrizo.WinUI.InternalFrames.ICyrizoWindowListener;
import Cyrizo.WinUI.InternalFrames.INotesInternalFrame;
import Cyrizo.WinUI.InternalFrames.IStatusBar;
import Cyrizo.WinUI.InternalFrames.IStatusBarListener;
import Cyrizo.WinUI.InternalFrames.ITableInternalFrame;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbon;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IJRibbonListener;
import Cyrizo.WinUI.Utils.UI.ScreenImage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;
import java.io.InputStream;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import org.w3c.dom.Document;

/**
 * Top-level panel. It holds the ribbon, a desktop with the five Cyrizo windows and the status
 * bar. It also takes part in persistence as one of the stateful objects.
 */
public class CyrizoMainPanel implements ICyrizoMainPanel, IStatusBarListener, IJRibbonListener
{
    public static final int ANIMATOR_LAYER = 0;
    public static final int WINDOWS_LAYER = 1;

    JDesktopPane _desktop;
    ICyrizoWindow _currentActiveWindow;
    IAnimatorInternalFrame _animatorInternalFrame;
    IChart2InternalFrame _chartInternalFrame;
    ITableInternalFrame _tableInternalFrame;
    IEditorInternalFrame _editorInternalFrame;
    INotesInternalFrame _notesInternalFrame;
    IStatusBar _statusBar;
    JComboBox _themesComboBox;
    CyrizoJRibbon _ribbon; // can we make this IModellisRibbon?
    /**
     * Only a placeholder until setUpGUI replaces it with the ribbon's own map, so task-to-window
     * entries are whatever the ribbon registers.
     */
    HashMap<IExtendedRibbonTask, ICyrizoWindow> _ribbonTaskToInternalFrame
    		= new HashMap<IExtendedRibbonTask, ICyrizoWindow>();

    /**
     * Editor, chart, table, notes, animator; getAllInternalFrames returns this array, and
     * addInternalFrames attaches one activation listener per entry.
     */
    private ICyrizoWindow[] _cyrizoWindows;
    /**
     * Its stateful list is filled by setupPersistanceData and drives reset, clear and load, all in
     * that list's order.
     */
    private PersistanceData _persistanceData = new PersistanceData();
	private IModel _model;
	private JPanel _topPanel;
	/**
	 * Assigned as the constructor's last step, so instance() returns null until a panel is fully
	 * built, and the latest built panel afterwards.
	 */
	static CyrizoMainPanel _instance;
 

    public CyrizoMainPanel(IModel model, IStatusBar statusBar,
                             IAnimatorInternalFrame animator, IChart2InternalFrame chart,
                             ITableInternalFrame table, IEditorInternalFrame editor, INotesInternalFrame notes)
    {
        _model = model;
        _statusBar = statusBar;
        _editorInternalFrame = editor;
        _chartInternalFrame = chart;
        _tableInternalFrame = table;
        _animatorInternalFrame = animator;
        _notesInternalFrame = notes;

        // The status bar gets its back-reference before setUpGUI embeds its component and
        // registers this panel as its listener.
        _statusBar.setCyrizoMainContainer(this);

        _cyrizoWindows = new ICyrizoWindow[] {_editorInternalFrame, _chartInternalFrame, _tableInternalFrame,
                _notesInternalFrame, _animatorInternalFrame};
        
        // setUpGUI must come first, because addInternalFrames adds to _desktop and the next line
        // needs _ribbon. setupPersistanceData must precede reset, which walks the stateful list.
        setUpGUI();
        addInternalFrames();
        getRibbon().addListener(this);
        setupPersistanceData();
        reset();
        _instance = this;
    }

    /**
     * Clears each stateful object in list order: this panel first (controller defaults), then the
     * windows, then the model. It then resets the persistence data, restores window geometry and
     * selects the editor.
     */
    public void reset()
    {
       for (IStatefull statefull : _persistanceData.statefullList)
       {
            statefull.clear();
       }
       _persistanceData.reset();
       setupWindowsPositions();
       initCurrentActiveFrame();
    }

    public IModel getModel()
    {
        return _model;
    }

    public static CyrizoMainPanel instance()
    {
        return _instance;
    }

    /**
     * Default layout: the editor spans x 0–300, the chart 507–807 and the table 809–1009, all 300
     * high. Notes sits below at y 320 and is minimized. The animator is only placed at the origin
     * because its size follows the desktop. A veto on any setIcon skips the remaining steps and
     * only prints the trace.
     */
    private void setupWindowsPositions()
    {
        try
        {
            _animatorInternalFrame.setLocation(0,0);

            _editorInternalFrame.setIcon(false);
            _editorInternalFrame.setLocation(0, 0);
            _editorInternalFrame.setSize(300, 300);

            _chartInternalFrame.setIcon(false);
            _chartInternalFrame.setLocation(507, 0); 
            _chartInternalFrame.setSize(300, 300);

            _tableInternalFrame.setIcon(false);
            _tableInternalFrame.setLocation(809, 0);
            _tableInternalFrame.setSize(200, 300);

           _notesInternalFrame.setLocation(0,320);
           _notesInternalFrame.setSize(300,150);
           _notesInternalFrame.setIcon(true);
        }
        catch (PropertyVetoException e)
        {
             e.printStackTrace();
        }
    }

    private void setupPersistanceData()
    {
        // Clearing first keeps repeated calls from adding duplicate entries.
        _persistanceData.statefullList.clear();
        // This order is the order of clear() calls in reset and of persister loads in load.
        _persistanceData.statefullList.add(this);
        _persistanceData.statefullList.add(_editorInternalFrame);
        _persistanceData.statefullList.add(_animatorInternalFrame);
        _persistanceData.statefullList.add(_notesInternalFrame);
        _persistanceData.statefullList.add(_chartInternalFrame);
        _persistanceData.statefullList.add(_tableInternalFrame);
        _persistanceData.statefullList.add(_model);
    }

    public IEditorInternalFrame getEditor() {
        return _editorInternalFrame;
    }

    public IChart2InternalFrame getChart() {
        return _chartInternalFrame;
    }

    public ITableInternalFrame getTable() {
        return _tableInternalFrame;
    }

    public IAnimatorInternalFrame getAnimator() {
        return _animatorInternalFrame;
    }

    public INotesInternalFrame getNotesInternalFrame()
    {
        return _notesInternalFrame;
    }

    public IStatusBar getStatusBar()
    {
        return _statusBar;
    }

    private void setUpGUI()
    {
        _topPanel = new JPanel(new BorderLayout());
        _ribbon = createRibbon();
        _ribbonTaskToInternalFrame = _ribbon._ribbonTaskToInternalFrame;
        
        _desktop = new ExtendedDesktopPane();
        _desktop.setBackground(Color.WHITE);
        // Live drag repaints frame contents while a frame moves, instead of dragging only an
        // outline.
        _desktop.setDragMode(JDesktopPane.LIVE_DRAG_MODE);
        // Added once here, not on every reset.
        _desktop.addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent e)
            {
                // Keeps the animator frame exactly the size of the desktop on every resize.
                _animatorInternalFrame.setSize(_desktop.getSize());
            }
        });
        // Keep minimized frames anchored to the bottom edge of the desktop
        _desktop.addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent e)
            {
                // Bounds are captured at resize time. For example, with a desktop height of 600
                // and an icon height of 30, each icon ends at y 570 and keeps its x.
                Rectangle desktopBounds = _desktop.getBounds();
                JInternalFrame[] internalFrames = _desktop.getAllFrames();
                for (JInternalFrame internalFrame : internalFrames)
                {
                    if (internalFrame.isIcon())
                    {
                        JInternalFrame.JDesktopIcon desktopIcon = internalFrame.getDesktopIcon();
                        // Deferred until Swing's own listeners have moved the icon by the change in height.
                        SwingUtilities.invokeLater(() -> desktopIcon.setLocation(desktopIcon.getLocation().x, desktopBounds.height - desktopIcon.getSize().height));
                    }
                }
            }
        });

        JPanel applicationPanel = new JPanel(new BorderLayout());
        applicationPanel.add(_ribbon.getRibbon(),BorderLayout.NORTH);
        applicationPanel.add(_desktop, BorderLayout.CENTER);
        applicationPanel.setBorder(new EtchedBorder());

        _topPanel.add(applicationPanel, BorderLayout.CENTER);
        // The status bar sits below and outside the etched application panel, so it stays visible
        // when the ribbon is hidden.
        _topPanel.add(_statusBar.getJComponentRepresentation(), BorderLayout.SOUTH);

        _statusBar.addListener(this);
        _statusBar.getJComponentRepresentation().setFocusable(false);
        // Starts with the ribbon shown; ribbonCheckBoxStatusChanged later reads this flag back.
        _statusBar.setIsRibbonVisibleFlag(true);
    }

    /**
     * Makes the editor the selected window after every reset. A veto only prints the trace.
     */
    private void initCurrentActiveFrame()
    {
        try
        {
            _editorInternalFrame.setSelected(true);
        } catch (PropertyVetoException e)
        {
            e.printStackTrace();
        }
    }

    private CyrizoJRibbon createRibbon()
    {
        return new CyrizoJRibbon(this);
    }

    private void addInternalFrames()
    {
        _desktop.add(_chartInternalFrame.getComponentRepresentation());
        _desktop.add(_tableInternalFrame.getComponentRepresentation());
        _desktop.add(_animatorInternalFrame.getComponentRepresentation());
        _desktop.add(_notesInternalFrame.getComponentRepresentation());
        _desktop.add(_editorInternalFrame.getComponentRepresentation());

        _tableInternalFrame.setVisible(true);
        _notesInternalFrame.setVisible(true);
        _animatorInternalFrame.setVisible(true);
        _editorInternalFrame.setVisible(true);
        _chartInternalFrame.setVisible(true);

        try
        {
            // Notes starts minimized here and again in setupWindowsPositions. A veto becomes an
            // unchecked exception, which aborts construction.
            _notesInternalFrame.setIcon(true);
        }
        catch (PropertyVetoException e)
        {
            // The minimize operation wont fail if the frame was created
            throw new RuntimeException("Error when minimizing notesInternalFrame");
        }

        for(ICyrizoWindow cyrizoWindow: _cyrizoWindows)
        {
            // On activation, any other previously active window is deselected, so at most one
            // stays selected. Reactivating the same window changes nothing. A veto on deselection
            // is rethrown unchecked.
            cyrizoWindow.addCyrizoWindowListener(new ICyrizoWindowListener()
            {
                public void windowActivated(ICyrizoWindow cyrizoWindow)
                {

                    if ((_currentActiveWindow!= null) && (_currentActiveWindow != cyrizoWindow))
                    {
                        try
                        {
                            _currentActiveWindow.setSelected(false);
                        }
                        catch (PropertyVetoException e)
                        {
                            throw new RuntimeException(e);
                        }
                    }
                    _currentActiveWindow = cyrizoWindow;
                }

                public void windowDeactivated(ICyrizoWindow cyrizoWindow)
                {
                }
            });
        }
    }

    public void setSelectedWindow(ICyrizoWindow internalFrame)
    {
        try
        {
            // A veto is wrapped with its cause and rethrown unchecked, unlike the reset paths that
            // only print it.
            internalFrame.setSelected(true);
        } catch (PropertyVetoException e)
        {
            throw new RuntimeException("Error selecting internal frame", e);
        }
    }

    public ICyrizoWindow getSelectedFrame()
    {
        // Null until some window has reported activation.
        return _currentActiveWindow;
    }

    public CyrizoJRibbon getRibbon()
    {
        return _ribbon;
    }

    public void load(InputStream inputStream)
    {
        XmlUtils xmlUtils = new XmlUtils();

        // The stream is parsed before any state changes.
        Document document = xmlUtils.loadDocument(inputStream);

        // State returns to defaults first, so values missing from the file keep their defaults.
        // Changes still there mean the user declined the reset, so nothing is loaded.
        new NewCommand(this, getPersistanceData()).execute();
        if (_persistanceData.getChanged())
            return;

        // Each persister runs in stateful-list order and receives the same node, the document's
        // first child.
        for (IStatefull statefull : _persistanceData.statefullList)
        {
            IPersister persister = statefull.getPersister();
            persister.load(document.getFirstChild());
        }
    }

    public void selectedTaskChanged(IExtendedJRibbon ribbon)
    {
    	// A task with no mapped window leaves the current selection unchanged.
    	ICyrizoWindow cyrizoWindow =_ribbonTaskToInternalFrame.get(ribbon.getSelectedTask());
    	if (cyrizoWindow != null)
    	{
    		setSelectedWindow(cyrizoWindow);
    	}
    }

    public void ribbonCheckBoxStatusChanged()
    {
        // Mirrors the status bar's ribbon checkbox onto the ribbon's visibility.
        _ribbon.setVisible(_statusBar.getIsRibbonVisibleFlag());
    }

    public ICyrizoWindow[] getAllInternalFrames()
    {
        return _cyrizoWindows;
    }

    public JComponent getComponentRepresentation()
    {
        return _topPanel;
    }

    public IPersister getPersister()
    {
        // A new persister on each call, under the section name "Main".
        return new MainPersister(this, "Main");
    }

    public PersistanceData getPersistanceData()
    {
        return _persistanceData;
    }

    public BufferedImage getScreenShot()
    {
        // Captures the whole top panel, including the ribbon and status bar, not just the desktop.
        return ScreenImage.createImage(_topPanel, null);
    }

    public void clear()
    {
        // Restores the controller's independent-value range to START_VALUE..END_VALUE with step
        // 0.1, and the model to 2 decimal places. reset calls this before clearing the windows and
        // model.
        IController controller = _model.getController();
        controller.setMaxIndependentValue(ControllerJComponent.END_VALUE);
        controller.setMinIndependentValue(ControllerJComponent.START_VALUE);
        controller.setStep(0.1);
        _model.setDecimalPlaces(2);
    }

    public boolean getChanged()
    {
        // Always false, so this panel never counts as having unsaved changes; setChanged ignores
        // its argument.
        return false;
    }

    public void setChanged(boolean value)
    {
    }
}
