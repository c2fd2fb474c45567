/*
 * Saves and restores the model's range and display settings under a header node named by the given
 * type. These are the controller's minimum, maximum, step and independent variable name, plus the
 * model's decimal places and degree setting. load does nothing when the header is absent.
 */
package Cyrizo.WinUI;

import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.PersistableHelper;

import org.w3c.dom.Node;

public class MainPersister implements IPersister
{
	PersistableHelper _persistableHelper = new PersistableHelper();
	private String _type;
	private ICyrizoMainPanel _mainPanel;
	
	public MainPersister( ICyrizoMainPanel mainPanel, String type )
	{
		_mainPanel = mainPanel;
		_type = type;
	}
	/**
	 * Values are read through the model's controller at call time, so the range saved is the one
	 * in effect at that moment.
	 */
	public void save( Node parentNode )
	{
		Node headerNode = _persistableHelper.saveHeader( parentNode, _type );
		
		IModel model = _mainPanel.getModel();
		IController controller = model.getController();
		_persistableHelper.saveDouble( headerNode, "Min", controller.getMinIndependentValue() );
		_persistableHelper.saveDouble( headerNode, "Max", controller.getMaxIndependentValue() );
		_persistableHelper.saveDouble( headerNode, "Step", controller.getStep() );
		_persistableHelper.saveString( headerNode, "Independent", controller.getIndependentName() );
		_persistableHelper.saveInteger( headerNode, "DecimalPlaces", model.getDecimalPlaces() );
		_persistableHelper.saveBoolean( headerNode, "Degrees", model.getUseDegrees() );
	}

	public void load( Node parentNode )
	{
		Node headerNode = _persistableHelper.loadHeader( parentNode, _type );
		// Without a saved header, the controller and model keep their current values.
		if( headerNode == null ) return;

		IModel model = _mainPanel.getModel();
		IController controller = model.getController();
		controller.setMinIndependentValue( _persistableHelper.loadDouble( headerNode, "Min" ) );
		controller.setMaxIndependentValue( _persistableHelper.loadDouble( headerNode, "Max" ) );
		controller.setStep( _persistableHelper.loadDouble( headerNode, "Step" ) );
		controller.setIndependentName( _persistableHelper.loadString( headerNode, "Independent" ) );
		// Decimal places default to 2 when the entry is missing, for example when reading a file
		// that never stored it.
		model.setDecimalPlaces( _persistableHelper.loadInteger( headerNode, "DecimalPlaces", 2 ) );
		model.setUseDegrees( _persistableHelper.loadBoolean( headerNode, "Degrees" ) );
	}
}
