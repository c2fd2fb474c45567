/*
 * Hidden applet that creates a model named Model on init. getModel hands that model out only when
 * the requested reference matches the applet's reference parameter, ignoring case.
 */
package Cyrizo.Core.Applet;

import Cyrizo.Core.Model.IModel;

import java.applet.Applet;
import java.awt.Graphics;

public class Model extends Applet 
{
	private IModel model;

	public void init() 
	{
		model = new Cyrizo.Core.Model.Model("Model");		
		
		setVisible(false);
	}

	public void paint(Graphics g) 
	{	
		
	}

	public synchronized void update(Graphics g) 
	{
	
	}

	public void start() 
	{	
	
	}

	public void stop() 
	{
		
	}

	public void destroy() 
	{
		
	}
	
	public IModel getModel(String modelReference) 
	{
		System.out.println("Searching model " + modelReference);
		
		String reference = getParameter("reference");
		
		System.out.println("Im model " + reference);
		
		// A missing parameter yields null, which equalsIgnoreCase treats as no match.
		if (modelReference.equalsIgnoreCase(reference))
			return model;
		
		return null;
	}
}
