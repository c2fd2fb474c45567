/*
 * Builds the controller view for a model by initializing a ControllerJComponent and filling this
 * opaque single-cell panel with its root panel.
 */
package Cyrizo.WinUI.Controller;

import Cyrizo.Core.Model.IModel;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class ControllerUI extends JPanel implements IControllerUI {

	public ControllerUI(IModel model){
		super();
		setOpaque(true);
		setLayout(new GridLayout(1, 1));

		ControllerJComponent controllerJComponent = new ControllerJComponent();
		// Initialize before adding, so the buttons and slider already reflect the model's
		// controller.
		controllerJComponent.initialize(model);
		add(controllerJComponent.getRootPanel());
	}
	public JPanel getJPanel() {
		return this;
	}
}
