/*
 * Builds the application ribbon from the main panel and keeps the selected ribbon task in step
 * with the active window. The constructor adds the home task, then the status bar task, then each
 * ribbon task of the editor, table, chart, animator and notes windows in that order, and records
 * each window's main task against that window. It then registers itself on each internal frame
 * from getAllInternalFrames. Activating a window selects that window's main task, and every other
 * window event is ignored.
 */
package Cyrizo.WinUI;

import Cyrizo.WinUI.HomeRibbonTask.HomeRibbonTask;
import Cyrizo.WinUI.InternalFrames.IAnimatorInternalFrame;
import Cyrizo.WinUI.InternalFrames.IExtendedJInternalFrame;
import Cyrizo.WinUI.InternalFrames.ICyrizoWindow;
import Cyrizo.WinUI.InternalFrames.ICyrizoWindowListener;
import Cyrizo.WinUI.InternalFrames.IStatusBar;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbon;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.util.HashMap;

public class CyrizoJRibbon extends ExtendedJRibbon implements ICyrizoWindowListener {

	/**
	 * Maps each window's main ribbon task to its window. It is only filled during construction,
	 * and a second window reporting the same main task would replace the first entry.
	 */
	HashMap<IExtendedRibbonTask, ICyrizoWindow> _ribbonTaskToInternalFrame = new HashMap<IExtendedRibbonTask, ICyrizoWindow>();
	ICyrizoMainPanel _cyrizoMainPanel;
	HomeRibbonTask _homeRibbonTask;

	public CyrizoJRibbon( ICyrizoMainPanel cyrizoMainPanel ) {
		_cyrizoMainPanel = cyrizoMainPanel;
		IAnimatorInternalFrame animatorInternalFrame = cyrizoMainPanel.getAnimator();
		IStatusBar statusBar = cyrizoMainPanel.getStatusBar();
		// The home task gets the animator's container, the panel's persistence data and the shared
		// model, so its commands act on the same state as the windows.
		_homeRibbonTask = new HomeRibbonTask( 
				cyrizoMainPanel, 
				animatorInternalFrame.getAnimatorContainer(), 
				cyrizoMainPanel.getPersistanceData(),
				cyrizoMainPanel.getModel() );
			
		addTask( _homeRibbonTask.getTitle(), _homeRibbonTask );
		addTask( statusBar.getRibbonTaskTitle(), statusBar.getRibbonTask() );
		addRibbonTaskFromFrame( _cyrizoMainPanel.getEditor() );
		addRibbonTaskFromFrame( _cyrizoMainPanel.getTable() );
		addRibbonTaskFromFrame( cyrizoMainPanel.getChart() );
		addRibbonTaskFromFrame( _cyrizoMainPanel.getAnimator() );
		addRibbonTaskFromFrame( _cyrizoMainPanel.getNotesInternalFrame() );

		// Listener registration comes last, after all tasks are in the ribbon.
		for ( ICyrizoWindow internalFrame : cyrizoMainPanel.getAllInternalFrames() )
			internalFrame.addCyrizoWindowListener(this);
	}

	private void addRibbonTaskFromFrame( ICyrizoWindow cyrizoWindow ) {
		for ( final IExtendedRibbonTask ribbonTask : cyrizoWindow.getRibbonTasks() )
			addTask( ribbonTask.getTitle(), ribbonTask );
		_ribbonTaskToInternalFrame.put( cyrizoWindow.getMainRibbonTask(), cyrizoWindow );
	}

	public void windowActivated( ICyrizoWindow cyrizoWindow ) {
		// Switches the ribbon to the activated window's own main task.
		setSelectedTask( cyrizoWindow.getMainRibbonTask() );
	}

	public void internalFrameClosed( IExtendedJInternalFrame internalFrame ) {}
	public void internalFrameClosing( IExtendedJInternalFrame internalFrame ) {}
	public void windowDeactivated( ICyrizoWindow internalFrame ) {}
	public void internalFrameDeiconified( IExtendedJInternalFrame internalFrame ) {}
	public void internalFrameIconified( IExtendedJInternalFrame internalFrame ) {}
	public void internalFrameOpened( IExtendedJInternalFrame internalFrame ) {}

	public HomeRibbonTask getHomeRibbonTask() {
		return _homeRibbonTask;
	}

}
