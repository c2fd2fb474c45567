/*
 * Wraps a Flamingo RibbonTask with a title, a map of its bands by title and a link to the ribbon
 * holding it. Bands added through addBand or createAndAddBand are indexed by title. Bands from
 * addBands go only into the RibbonTask, so getBand cannot find them. removeBands clears both the
 * task and the map.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

import java.util.HashMap;

import org.jvnet.flamingo.ribbon.JRibbonBand;
import org.jvnet.flamingo.ribbon.RibbonTask;

public class ExtendedRibbonTask implements IExtendedRibbonTask {
	RibbonTask _ribbonTask;
	/**
	 * Keyed by band title. A second band with the same title replaces the first in the map, yet
	 * both stay in the task.
	 */
	HashMap<String, IExtendedJRibbonBand> _bandsByTitle;
	IExtendedJRibbon _parentRibbon;
	String _taskTitle;
	
	public ExtendedRibbonTask(String title) {
		this(title, new RibbonTask());
	}
	
	public ExtendedRibbonTask(String title, RibbonTask ribbonTask) {
		_taskTitle = title;
		_ribbonTask = ribbonTask;	
		_bandsByTitle = new HashMap<String, IExtendedJRibbonBand>();
	}

	public void removeBands() {
		// Index 0 is removed until none remain, because each removal shifts the remaining bands
		// down.
		while (_ribbonTask.getBandCount() != 0) {
			_ribbonTask.removeBand(0);
		}
		_bandsByTitle.clear();
	}	
	
	public void addBands(JRibbonBand[] bands) {
		for(JRibbonBand ribbonBand : bands) {
			_ribbonTask.addBand(ribbonBand);				
		}
	}

	public void addBand(IExtendedJRibbonBand band) {
		_bandsByTitle.put(band.getTitle(), band);
		_ribbonTask.addBand(band.getRibbonBand());		
	}
		
	public IExtendedJRibbonBand getBand(String ribbonTitle) {
		return _bandsByTitle.get(ribbonTitle);
	}
	
	public RibbonTask getRibbonTask() {
		return _ribbonTask;
	}
	
	public void setParentRibbon(IExtendedJRibbon ribbon) {
		_parentRibbon = ribbon;
	}

	public IExtendedJRibbonBand createAndAddBand(String title) {
		IExtendedJRibbonBand ribbonBand = new ExtendedJRibbonBand(title);
		addBand(ribbonBand);
		return ribbonBand;
	}

	public void remove() {
		// Does nothing until setParentRibbon has been called, which ExtendedJRibbon.addTask does.
		if (_parentRibbon != null) {
			_parentRibbon.removeTask(this);
		}
	}

	public String getTitle() {
		return _taskTitle;
	}
}
