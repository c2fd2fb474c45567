/*
 * Contract for a persistable grid tied to an animation container. It has a colour and a spacing, a
 * grid transform, painting into a Graphics2D, clearing, and a visibility flag that registered
 * IAnimationGridListener instances can observe.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.IPersistable;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.Transform.IGridTransform;

import java.awt.Color;
import java.awt.Graphics2D;

public interface IAnimationGrid extends IPersistable
{
	public Color getColor();

	public void setColor(Color color);

	public int getSpacing();

	public void setSpacing(int spacing);
	
	public IAnimationContainer getAnimationContainer();
	
	public IGridTransform getTransform();
	
	public void paint(Graphics2D graphics);
	
	public void clear();

	public void setVisible(boolean visible);

	public boolean isVisible();
	
	public void addListener(IAnimationGridListener listener);
	
	public void removeListener(IAnimationGridListener listener);
}
