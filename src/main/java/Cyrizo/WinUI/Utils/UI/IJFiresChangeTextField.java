/*
 * Lets a text field register listeners told of changes to its text.
 */
package Cyrizo.WinUI.Utils.UI;

public interface IJFiresChangeTextField {
	void addTextFieldChangeListener(ITextFieldChangeListener listener);
}
