package Cyrizo.WinUI.Utils.UI;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelListener;
import Cyrizo.WinUI.Utils.CyrizoNumberFormat;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JFormattedTextField;

/**
 * Number field whose format reads the model's settings. It reformats itself when the model's
 * decimal places or exponential threshold change.
 */
public class JCyrizoNumberTextField2 extends JFormattedTextField implements IModelListener {

	public JCyrizoNumberTextField2(IModel model) {
		super(new CyrizoNumberFormat(model));
		
		this.setFont(new Font("Tahoma", Font.PLAIN, 9));
		this.setSize(50, 19);
		this.setMinimumSize(new Dimension(50, 19));
		this.setMaximumSize(new Dimension(50, 19));
		
		this.setFocusLostBehavior(JFormattedTextField.COMMIT);
		
		// Registers itself with the model, and this class never unregisters it.
		model.addListener(this);
	}
	
	public void modelChanged() {
	}

	public void decimalPlacesChanged() {
		// refresh the Text based on the Text edited
		refreshText();
	}

	public void exponentialThresholdChanged() {
		// refresh the Text based on the Text edited
		refreshText();
	}

	/**
	 * Setting the value again redisplays it with the new settings.
	 */
	private void refreshText() {
		setValue(getValue());
	}

	public void useDegreesChanged() {
	}

	public void situationActiveChanged() {
	}
	
}
