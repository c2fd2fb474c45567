/*
 * Component named Referencial for a model, built either with only the model or also with x and y
 * property proxies.
 */
package Cyrizo.Core.Animator;

import Cyrizo.Core.Model.IModel;

public class Referencial extends Component implements IReferencial 
{
	public Referencial(IModel model)
	{
		super("Referencial", model);
	}

	public Referencial(IModel model, IPropertyProxy x, IPropertyProxy y)
	{
		super("Referencial", x, y, model);
	} 
}
