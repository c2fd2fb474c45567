/*
 * Fills the list with ten fixed colours and draws each entry as a swatch with no text.
 * setSelectedColor adds any colour not yet listed before selecting it, so the list can grow beyond
 * the palette.
 */
package Cyrizo.WinUI.Animator.Controls;

import Cyrizo.WinUI.Utils.CyrizoColorPallete;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Combo box of the palette colours, each shown as a swatch; a colour not in the list is added when
 * selected.
 */
public class ColorPickerComboBox extends JCyrizoComboBox {

	public ColorPickerComboBox() {
		// Black comes from AWT; the other nine come from the program's palette.
		for (Color color : new Color[] {Color.BLACK, CyrizoColorPallete.DARK_GRAY, CyrizoColorPallete.GRAY, CyrizoColorPallete.RED,
				CyrizoColorPallete.ORANGE, CyrizoColorPallete.YELLOW, CyrizoColorPallete.GREEN, CyrizoColorPallete.BLUE,
				CyrizoColorPallete.PURPLE, CyrizoColorPallete.PINK})
			addItem(color);
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				// Passing an empty string makes the default renderer show no text; the swatch is
				// then set as the cell's icon.
				super.getListCellRendererComponent(list, "", index, isSelected, cellHasFocus);
				ColorIcon icon = new ColorIcon((Color) value);
				// Swatches are 24 by 10 in the list, not the icon's default 16 by 16.
				icon.setWidth(24);
				icon.setHeight(10);
				setIcon(icon);
				return this;
			}
		});
	}

	public Color getSelectedColor() {
		return (Color) getSelectedItem();
	}

	public void setSelectedColor(Color color) {
		// The cast requires the combo's model to be a DefaultComboBoxModel. getIndexOf compares
		// with equals, so a colour equal to one already listed is not added a second time.
		if (((javax.swing.DefaultComboBoxModel) getModel()).getIndexOf(color) < 0)
			addItem(color);
		setSelectedItem(color);
	}
}
