/*
 * Wraps a Flamingo JRibbon and keeps its own list of added tasks and the currently selected task.
 * It notifies registered listeners whenever a task is selected. Adding a task registers its
 * RibbonTask with the JRibbon and hooks the returned tab button so a click goes through
 * setSelectedTask. It also records this wrapper as the task's parent, so the task can later remove
 * itself.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

import java.util.Vector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

import org.jvnet.flamingo.ribbon.JRibbon;

public class ExtendedJRibbon implements IExtendedJRibbon {
	/**
	 * Null until setSelectedTask is first called.
	 */
	IExtendedRibbonTask _selectedRibbonTask;
	Vector<IJRibbonListener> _listeners = new Vector<IJRibbonListener>();
	Vector<IExtendedRibbonTask> _tasks;
	JRibbon _ribbon;
	
	public ExtendedJRibbon() {
		_ribbon = new JRibbon();
		_tasks = new Vector<IExtendedRibbonTask>();
	}
	
	/**
	 * The task must not be null. It is stored before the JRibbon and listeners are told, so a
	 * listener calling getSelectedTask already sees the new task.
	 */
	public void setSelectedTask(IExtendedRibbonTask task) {
		_selectedRibbonTask = task;
		_ribbon.setSelectedTask(_selectedRibbonTask.getRibbonTask());
		fireTaskChanged();
	}
	
	public IExtendedRibbonTask getSelectedTask() {
		return _selectedRibbonTask;
	}

	public JToggleButton addTask(IExtendedRibbonTask task) {
		return addTask(task.getTitle(), task);
	}

	/**
	 * The help task is not added to _tasks, so contains returns false for it.
	 */
	public void setHelperTask(IExtendedRibbonTask helperTask) {
		_ribbon.setHelpTask(helperTask.getRibbonTask());
	}
	
	public JToggleButton addTask(String ribbonTitle, final IExtendedRibbonTask task) {
		JToggleButton toggleButton = _ribbon.addTask(ribbonTitle, task.getRibbonTask());		
		// A tab clicked by the user selects its task here too, so the listeners hear of it.
		toggleButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setSelectedTask(task);
			}
		});
		_tasks.add(task);
		task.setParentRibbon(this);
		return toggleButton;
	}	
	
	/**
	 * Only the JRibbon entry and the _tasks entry go. If the removed task was selected,
	 * _selectedRibbonTask still refers to it.
	 */
	public void removeTask(IExtendedRibbonTask ribbonTask) {
		_ribbon.removeTask(ribbonTask.getRibbonTask());
		_tasks.remove(ribbonTask);
	}
	
	public void addListener(IJRibbonListener listener) {
		_listeners.add(listener);
	}

	public void setVisible(boolean visible) {
		_ribbon.setVisible(visible);		
	}
	
	public boolean isVisible() {
		return _ribbon.isVisible();
	}

	public JRibbon getRibbon() {
		return _ribbon;
	}

	public boolean contains(IExtendedRibbonTask ribbonTask) {
		return _tasks.contains(ribbonTask);
	}

	private void fireTaskChanged() {
		for (IJRibbonListener listener : _listeners) {
			listener.selectedTaskChanged(this);
		}
	}	
	
	public void repaint() {
		_ribbon.repaint();
	}
	
}
