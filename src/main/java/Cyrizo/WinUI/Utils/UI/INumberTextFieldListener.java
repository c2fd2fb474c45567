/*
 * Callback interface whose only argument is the JCyrizoNumberTextField it concerns.
 */
package Cyrizo.WinUI.Utils.UI;

public interface INumberTextFieldListener {

	public void valueChanged(JCyrizoNumberTextField textField);
		
}
