// Stand-in for the old Flamingo ribbon library's org.jvnet.flamingo.ribbon.JRibbonGallery: a row of toggle buttons, one selected.
package org.jvnet.flamingo.ribbon;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class JRibbonGallery extends JPanel {
	protected List<JRibbonButton> buttons = new ArrayList<JRibbonButton>();
	protected ButtonGroup buttonGroup = new ButtonGroup();
	protected JToggleButton invisible = new JToggleButton();

	public JRibbonGallery() {
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		buttonGroup.add(invisible);
	}

	public void addGalleryButton(JRibbonButton button) {
		button.setToggle(true);
		buttons.add(button);
		buttonGroup.add(button);
		add(button);
		revalidate();
	}
}
