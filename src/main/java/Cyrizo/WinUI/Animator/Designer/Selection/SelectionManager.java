/*
 * Tracks one selected component and at most one preview component, whose selections are shown and
 * hidden through the factory; the selected one is drawn undimmed and the preview dimmed. Listeners
 * are told when the selected component changes or its selection is removed.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IRibbonBandObject;

import java.util.Vector;

public class SelectionManager implements ISelectionManager {

	private IRibbonBandObject _selectedComponent = null;
	private IRibbonBandObject _previewSelectionComponent = null;
	private Vector<ISelectionManagerListener> _selectionManagerListeners = new Vector<ISelectionManagerListener>();
	
	ISelectionFactory _selectionFactory;
	
	public SelectionManager(ISelectionFactory selectionFactory) {
		_selectionFactory = selectionFactory;
	}
	
	@Override
	public void setSelectedComponent(IRibbonBandObject component) {
					
		// Reselecting the same component does nothing and fires no event.
		if (_selectedComponent != component) {
		
			if (_selectedComponent != null && _selectionFactory.isSelectionCreated(_selectedComponent))
				_selectionFactory.destroySelection(_selectedComponent);
			
			_selectedComponent = component;
			
			// The component may already show a selection, for example as the current preview; that
			// selection is then kept and only undimmed below.
			if (!_selectionFactory.isSelectionCreated(_selectedComponent))
				_selectionFactory.createSelection(component);
		
			_selectedComponent.getSelection().setIsDimmed(false);
			// The preview is forgotten without being destroyed, so if it was this same component
			// its selection stays shown, now undimmed.
			_previewSelectionComponent = null;
		
			fireCurrentSelectedObjectChanged();
		}
	}
	
	@Override
	public void setPreviewSelectionComponent(IRibbonBandObject component) {
		// The selected component keeps its own undimmed selection and is never the preview.
		if (component == _selectedComponent) {
			removePreviousPreviewSelection();
			return;
		}

		// createSelection does nothing for a selection that is already visible, so previewing the
		// same component again keeps its selection; the new preview is shown before the old one is
		// destroyed.
		_selectionFactory.createSelection(component);
		component.getSelection().setIsDimmed(true);
	
		if (_previewSelectionComponent != component)
			 if(_previewSelectionComponent != null)
				 _selectionFactory.destroySelection(_previewSelectionComponent);
			
		_previewSelectionComponent = component;
	}	
	
	@Override
	public IRibbonBandObject getPreviewSelectionObject() {
		return _previewSelectionComponent;
	}
	
	@Override
	public void removePreviousPreviewSelection() {
	
		if (_previewSelectionComponent != null) {
			_selectionFactory.destroySelection(_previewSelectionComponent);
			_previewSelectionComponent = null;
		}
	}
	
	@Override
	public void removePreviousSelection() {

		if (_selectedComponent != null) {
			_selectionFactory.destroySelection(_selectedComponent);
			// Listeners are fired before the field is cleared, so they can still read the removed
			// component through getSelectedComponent.
			fireCurrentSelectedObjectSelectionRemoved();
			_selectedComponent = null;
		}
	}

	@Override
	public IRibbonBandObject getSelectedComponent() {
		return _selectedComponent;	
	}

	@Override
	public void addSelectionManagerListener(ISelectionManagerListener listener) {
		// The Vector accepts the same listener twice, and that listener is then notified twice.
		_selectionManagerListeners.add(listener);
	}
	
	private void fireCurrentSelectedObjectChanged() {
		for (ISelectionManagerListener listener : _selectionManagerListeners)
			listener.currentSelectedObjectChanged(this);	
	}

	private void fireCurrentSelectedObjectSelectionRemoved() {
		for (ISelectionManagerListener listener : _selectionManagerListeners)
			listener.currentSelectedObjectSelectionRemoved(this);	
	}

}
