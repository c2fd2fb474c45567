/*
 * Gallery whose removeAll also empties the inherited buttons list and button group before removing
 * child components. The button held in invisible is kept in the group.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.jvnet.flamingo.ribbon.JRibbonGallery;

public class ExtendedRibbonGallery extends JRibbonGallery {

	@Override
	public void removeAll() {

		this.buttons.clear();
		Enumeration<AbstractButton> enumeration = this.buttonGroup.getElements();
		
		// Buttons are collected first and removed afterwards, so the group is not changed while
		// its enumeration is being walked.
		Vector<AbstractButton> buttonsToRemove = new Vector<AbstractButton>();
		while(enumeration.hasMoreElements()) {
			AbstractButton abstractButton = enumeration.nextElement();
			if (abstractButton != invisible) {
				buttonsToRemove.add(abstractButton);
			}
		}
		
		for(AbstractButton button : buttonsToRemove) {
			buttonGroup.remove(button);
		}
		
		super.removeAll();
		// updateComponentTreeUI re-applies the look and feel to the emptied gallery, then
		// revalidates and repaints it.
		SwingUtilities.updateComponentTreeUI(this);
	}
}
