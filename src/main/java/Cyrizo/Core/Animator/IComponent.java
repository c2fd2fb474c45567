/*
 * Positioned element of an animation object. Its x and y come from property proxies, and offsets
 * set by the owning object are added to them to give the final coordinates.
 */
package Cyrizo.Core.Animator;

public interface IComponent {

	public String getName();
	public void setName(String value);

	public IPropertyProxy getX();
	public void setX(IPropertyProxy value);
	public IPropertyProxy getY();
	public void setY(IPropertyProxy value);
	
	public double getXOffset();
	public void setXOffset(double value);
	public double getYOffset();
	public void setYOffset(double value);
	
	/**
	 * The final value is the proxy value plus the offset; setting it writes back the given value
	 * minus the offset.
	 */
	public double getXFinal();
	public void setXFinal(double value);
	public double getYFinal();
	public void setYFinal(double value);
	
	public void move(double x, double y);
	
	public void addListener(IComponentListener listener);
	public Point2DList getTrajectory();
	
}
