package Cyrizo.WinUI.InternalFrames;

import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

/**
 * Something that brings its own ribbon task.
 */
public interface IRibbonTaskConnected {
	IExtendedRibbonTask getRibbonTask();
	/**
	 * This is the title for the task returned by getRibbonTask.
	 */
	String getRibbonTaskTitle();
}
