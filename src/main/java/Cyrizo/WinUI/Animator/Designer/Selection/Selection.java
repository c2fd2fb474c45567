/*
 * Groups handle components around a paintable owner and keeps them in step with it. The
 * constructor subscribes to the owner's location, position and bounds changes and starts hidden;
 * each such change, and each switch to visible, calls repositionHandles, which subclasses override
 * to lay out their handles. Painting, bounds and dimming all walk the same component list.
 */
package Cyrizo.WinUI.Animator.Designer.Selection;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.ComponentListenerAdapter;
import Cyrizo.WinUI.Animator.Designer.Container;
import Cyrizo.WinUI.Animator.Designer.IArea;
import Cyrizo.WinUI.Animator.Designer.IComponent;

import java.awt.Graphics2D;
import java.awt.Point;

public class Selection extends Container implements ISelection {

	protected IPaintableContainer _ownerComponent;
	public static final int SELECTION_LAYER = 9;
	private int _layer;
	
	public Selection(IPaintableContainer control) {
		_ownerComponent = control;
		// The layer is copied from the owner once, so later layer changes on the owner are not
		// reflected by getLayer.
		_layer = control.getLayer();
		
		_ownerComponent.addComponentListener(new ComponentListenerAdapter() {
			@Override
			public void locationChanged(Object sender) {
				Selection.this.repositionHandles();
			}
			
			@Override
			public void positionChanged(Object sender) {
				Selection.this.repositionHandles();
			}
			
			@Override
			public void boundsChanged(Object sender) {
				Selection.this.repositionHandles();
			}
		});
		
		_isVisible = false;
	}
	
	/**
	 * Bounds are the union of every child's bounds, recomputed on each call rather than stored.
	 */
	@Override
	public IArea getBounds() {
		IArea area = new Area();
		
		for (int i = 0; i < getComponents().size(); i++) {
			IComponent component = (IComponent)getComponents().get(i);
	
			area.union(component.getBounds());
		}
		
		return area;
	}
	

	@Override
	public void setBounds(IArea area) {
		super.setBounds(area);
	}	
	
	@Override
	public boolean isVisible() {
		return super.isVisible();
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		// A hidden selection is not laid out; layout runs when setVisible(true) is called, as
		// SelectionFactory does.
		if (isVisible())
			repositionHandles();
	}
	
	protected void repositionHandles() {}
	
	/**
	 * Forwards a press that the container accepted to the owner at the current mouse position, so
	 * pressing on the selection also reaches the owner; _mouse must already be set, which
	 * SelectionFactory does before showing the selection.
	 */
	@Override
	public boolean onMouseLeftButtonPressed() {
		boolean wasMouseLeftButtonPressed = super.onMouseLeftButtonPressed();
		
		if (wasMouseLeftButtonPressed)
			_ownerComponent.mouseLeftButtonPressed(new Point(_mouse.getX(), _mouse.getY()));
		
		return wasMouseLeftButtonPressed;
	}
	
	@Override
	public void paint(Graphics2D graphics) {
		for (int i = 0; i < getComponents().size(); i++) {
			IComponent handle = (IComponent)getComponents().get(i);
			
			handle.paint(graphics);
		}
	}

	/**
	 * Only children that are IHandle are dimmed and others are left as they are; repaint follows
	 * so the color change shows at once.
	 */
	public void setIsDimmed(boolean isDimmed) {

		for (int i = 0; i < _components.size(); i++) {
			IComponent component = (IComponent)_components.get(i);
			
			if (component instanceof IHandle)
				((IHandle) component).setIsColorDimmed(isDimmed);
		}
		
		repaint();
		
	}

	@Override
	public int getLayer() {
		return _layer;
	}
}
