/*
 * Base class for the application's windows. It holds the title, the ribbon task title, the Swing
 * component that a subclass stores in _componentRepresentation, and a list of listeners notified
 * when activation changes. Size, location and visibility calls go straight to that component, so
 * the subclass must set it during construction before any of them run.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.JComponent;

public abstract class CyrizoWindow implements ICyrizoWindow {
	String _mainRibbonTaskTitle;
	/**
	 * Listeners are called in the order they were registered; a duplicate is kept and called once
	 * per registration.
	 */
	Vector<ICyrizoWindowListener> _listeners;
	IExtendedRibbonTask _mainRibbonTask;
	JComponent _componentRepresentation;
	protected String _windowTitle;

	public CyrizoWindow(String windowTitle, String ribbonTaskTitle) {
		_windowTitle = windowTitle;
		_mainRibbonTaskTitle = ribbonTaskTitle;
		_listeners = new Vector<ICyrizoWindowListener>();
	}

	public final String getMainRibbonTaskTitle() {
		return _mainRibbonTaskTitle;
	}

	/**
	 * Built by the subclass's createRibbonTasks on the first request and then cached; if that
	 * method returns null, the next call tries again.
	 */
	public IExtendedRibbonTask getMainRibbonTask() {
		if(_mainRibbonTask == null){
			_mainRibbonTask = createRibbonTasks();
		}

		return _mainRibbonTask;
	}

	public IExtendedRibbonTask [] getRibbonTasks() {
		return new IExtendedRibbonTask[] { getMainRibbonTask() };
	}

	protected abstract IExtendedRibbonTask createRibbonTasks();

	public JComponent getComponentRepresentation() {
		return _componentRepresentation;
	}

	public void addCyrizoWindowListener(ICyrizoWindowListener listener){
		_listeners.add(listener);
	}

	/**
	 * Iterates the Vector directly, so a listener that registers another listener during this
	 * callback causes a ConcurrentModificationException.
	 */
	protected void fireWindowActivated(){
		for(ICyrizoWindowListener listener : _listeners){
			listener.windowActivated(this);
		}
	}

	protected void fireWindowDeactivated(){
		for(ICyrizoWindowListener listener : _listeners){
			listener.windowDeactivated(this);
		}
	}

	public void setVisible(boolean visible) {
		_componentRepresentation.setVisible(visible);
	}

	public abstract void setLayer(int layer);

	public Point getLocation() {
		return _componentRepresentation.getLocation();
	}

	public void setSize(Dimension d){
		setSize(d.width, d.height);
	}

	public void setSize(int width, int height){
		_componentRepresentation.setSize(width, height);
	}

	public Dimension getSize() {
		return _componentRepresentation.getSize();
	}

	public abstract void setSelected(boolean selected) throws PropertyVetoException;

	public String getTitle() {
		return _windowTitle;
	}

	public void setLocation(int x, int y) {
		_componentRepresentation.setLocation(x, y);
	}
}
