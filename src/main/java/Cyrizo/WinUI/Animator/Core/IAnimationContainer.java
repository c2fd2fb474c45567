package Cyrizo.WinUI.Animator.Core;

import Cyrizo.WinUI.Animator.Core.Transform.IPointTransformer;
import Cyrizo.WinUI.Animator.Designer.IContainer;
import Cyrizo.WinUI.Animator.IAnimationGrid;

import javax.swing.JComponent;

/**
 * The canvas holding the animation objects: user space is y-up, measured from its bottom left.
 */
public interface IAnimationContainer extends IContainer {
	/**
	 * Turns graphics points into y-up user space, snapped to the grid.
	 */
	public IPointTransformer getUserSpaceTransform();

	public IAnimationGrid getGrid();
	public boolean getShowGrid();
	public void setShowGrid(boolean showGrid);

	/**
	 * The Swing component repainted along with the canvas. It must be set before the canvas
	 * repaints.
	 */
	public JComponent getJComponentToPaint();
	public void setJComponentToPaint(JComponent jComponent);

	/**
	 * The object with that name, or null.
	 */
	public IPaintableContainer getPaintableContainer(String name);
}
