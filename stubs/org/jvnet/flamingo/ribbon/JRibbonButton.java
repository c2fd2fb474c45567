// Stand-in for the old Flamingo ribbon library's org.jvnet.flamingo.ribbon.JRibbonButton: icon above text, a toggle after setToggle(true).
package org.jvnet.flamingo.ribbon;

import java.awt.Insets;

import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import org.jvnet.flamingo.common.ResizableIcon;

public class JRibbonButton extends JToggleButton {
	public JRibbonButton(Object unused, String text, ResizableIcon icon, ResizableIcon icon2) {
		super(text, icon);
		setModel(new DefaultButtonModel());
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setMargin(new Insets(2, 4, 2, 4));
	}

	public void setToggle(boolean toggle) {
		setModel(toggle ? new JToggleButton.ToggleButtonModel() : new DefaultButtonModel());
	}
}
