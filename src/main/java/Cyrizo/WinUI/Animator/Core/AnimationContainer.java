/*
 * Root container of the animation canvas. It owns the grid and the transform that turns graphics
 * points into y-up user coordinates, and both work from one grid transform. Each object added is
 * given the canvas's mouse before it joins. Painting draws the grid first when it is shown, so
 * objects appear over it. Each repaint also repaints the Swing component, so that component must
 * be set first.
 */
package Cyrizo.WinUI.Animator.Core;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationGrid;
import Cyrizo.WinUI.Animator.Core.Transform.GridTransform;
import Cyrizo.WinUI.Animator.Core.Transform.IPointTransformer;
import Cyrizo.WinUI.Animator.Core.Transform.YUpPointTransformer;
import Cyrizo.WinUI.Animator.Designer.Container;
import Cyrizo.WinUI.Animator.Designer.IComponent;
import Cyrizo.WinUI.Animator.Designer.IMouse;
import Cyrizo.WinUI.Animator.Designer.Selection.ISelection;
import Cyrizo.WinUI.Animator.IAnimationGrid;

import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * The canvas of the animation window. Its bounds are the panel's size; user space is y-up and
 * snapped to the grid, in that order, when turned back from graphics coordinates.
 */
public class AnimationContainer extends Container implements IAnimationContainer {
	IAnimationGrid _grid;
	IPointTransformer _userSpaceTransform;
	boolean _showGrid;
	JComponent _jComponentToPaint;

	public AnimationContainer(IMouse mouse, IModel model) {
		super(mouse);
		// The same instance goes to the grid and the user-space transform, so both work from one
		// grid transform.
		GridTransform gridTransform = new GridTransform();
		_grid = new AnimationGrid(this, gridTransform, model);
		_userSpaceTransform = new YUpPointTransformer(this, gridTransform);
	}

	public IPointTransformer getUserSpaceTransform() {
		return _userSpaceTransform;
	}

	public IAnimationGrid getGrid() {
		return _grid;
	}

	public boolean getShowGrid() {
		return _showGrid;
	}

	public void setShowGrid(boolean showGrid) {
		_showGrid = showGrid;
		repaint();
	}

	public JComponent getJComponentToPaint() {
		return _jComponentToPaint;
	}

	public void setJComponentToPaint(JComponent jComponent) {
		_jComponentToPaint = jComponent;
	}

	public IPaintableContainer getPaintableContainer(String name) {
		// Searches only direct children, in order, and returns the first name match. A selection
		// is skipped even when it also implements IPaintableContainer.
		for (int i = 0; i < _components.size(); i++) {
			Object component = _components.get(i);
			if (component instanceof IPaintableContainer && !(component instanceof ISelection)
					&& ((IPaintableContainer) component).getName().equals(name))
				return (IPaintableContainer) component;
		}
		// Also the result for an empty container.
		return null;
	}

	/**
	 * Objects take this canvas's mouse, so their cursors and capture reach the panel.
	 */
	@Override
	public void add(IComponent component) {
		component.setMouse(getMouse());
		super.add(component);
	}

	@Override
	public void paint(Graphics2D graphics) {
		// Painted before the children, so objects are drawn over the grid.
		if (_showGrid)
			_grid.paint(graphics);
		super.paint(graphics);
	}

	@Override
	public void repaint() {
		super.repaint();
		// Requires setJComponentToPaint to have been called before any repaint.
		_jComponentToPaint.repaint();
	}
}
