package Cyrizo.WinUI.Controller;

import Cyrizo.Core.Model.IModel;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Wraps one ControllerJComponent so callers get a plain JPanel; GridLayout(1, 1) stretches its
 * root panel to fill this one.
 */
public class ControllerUI extends JPanel implements IControllerUI {

	public ControllerUI(IModel model){
		super();
		setOpaque(true);
		setLayout(new GridLayout(1, 1));

		ControllerJComponent controllerPanelJ = new ControllerJComponent();
		// Must run before adding the root panel, since initialize wires the model's controller
		// into the buttons and slider.
		controllerPanelJ.initialize(model);
		add(controllerPanelJ.getRootPanel());
	}
	public JPanel getJPanel() {
		return this;
	}
}
