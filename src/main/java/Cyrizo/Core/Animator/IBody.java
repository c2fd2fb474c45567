/*
 * Component with width and height proxies that can be replaced or resized together, reporting
 * resizes to body listeners.
 */
package Cyrizo.Core.Animator;

public interface IBody extends IComponent {
	public IPropertyProxy getHeight();
	public void setHeight(IPropertyProxy value);
	public IPropertyProxy getWidth();
	public void setWidth(IPropertyProxy value);
	public void resize(double width, double height);
	public void addListener(IBodyListener listener);
	
}
