// Stand-in for the old Flamingo ribbon library's org.jvnet.flamingo.ribbon.JRibbonBand: a titled row of buttons and panels.
package org.jvnet.flamingo.ribbon;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.jvnet.flamingo.common.ResizableIcon;

public class JRibbonBand extends JPanel {
	public static enum RibbonElementPriority { TOP, LOW }

	private final String title;

	/**
	 * The icon is ignored in this stub, while Flamingo shows it on the band's button when the band
	 * is collapsed.
	 */
	public JRibbonBand(String title, ResizableIcon icon) {
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		this.title = title;
		setAlignmentY(TOP_ALIGNMENT);
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title,
				TitledBorder.CENTER, TitledBorder.BOTTOM));
	}

	public String getTitle() {
		return title;
	}

	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	public JPanel getControlPanel() {
		return this;
	}

	public void addGalleryButton(JRibbonButton button, RibbonElementPriority priority) {
		if (button.getIcon() instanceof ResizableIcon) {
			((ResizableIcon) button.getIcon()).setDimension(new Dimension(32, 32));
		}
		add(button);
		revalidate();
	}

	public void addPanel(JPanel panel) {
		add(panel);
		revalidate();
	}

	public void addRibbonGallery(JRibbonGallery gallery, RibbonElementPriority priority) {
		add(gallery);
		revalidate();
	}
}
