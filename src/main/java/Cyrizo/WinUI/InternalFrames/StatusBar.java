/*
 * Builds the status strip. A controller panel fills the centre; at the east edge, after a vertical
 * separator, three 22-pixel buttons minimize all windows, show or hide the ribbon, and turn cases
 * on or off. The constructor lays everything out, initializes the controller with the model and
 * sets the icons. setCyrizoMainContainer must then be called to wire the minimize and cases
 * buttons, because they need the main panel. Clicks on the ribbon button reach IStatusBarListener
 * objects, which read the new state back through getIsRibbonVisibleFlag.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Controller.ControllerJComponent;
import Cyrizo.WinUI.ICyrizoMainPanel;
import Cyrizo.WinUI.Resource.StatusBar.StatusBarResource;
import Cyrizo.WinUI.Utils.UI.JCyrizoButton;
import Cyrizo.WinUI.Utils.UI.JCyrizoToggleButton;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class StatusBar implements IStatusBar, ActionListener {
	private ControllerJComponent _controllerPanelJ;
	private JPanel _topPanel;
	private JCyrizoToggleButton _casesToggleButton;
	private JCyrizoButton _minimizeAllOpenWindows;
	private JCyrizoToggleButton _ribbonToggleButton;

	/**
	 * Notified on each click of the ribbon toggle; the notification carries no state.
	 */
	private Vector<IStatusBarListener> _listeners;

	public StatusBar(IModel model) {
		// Must come first, because the fields used below are created only inside this layout
		// method.
		$$$setupUI$$$();

		_controllerPanelJ.initialize(model);
		_listeners = new Vector<IStatusBarListener>();
		_ribbonToggleButton.addActionListener(this);
		_casesToggleButton.setIcon(new ImageIcon(StatusBarResource.getInstance().getColorCasesImage()));
		_minimizeAllOpenWindows.setIcon(new ImageIcon(StatusBarResource.getInstance().getMinimizeWindowsImage()));
		_ribbonToggleButton.setIcon(new ImageIcon(StatusBarResource.getInstance().getRibbonShowingImage()));

	}

	/**
	 * Each call registers new listeners, so after a second call every click runs twice.
	 */
	public void setCyrizoMainContainer(final ICyrizoMainPanel cyrizoMainPanel){
		_minimizeAllOpenWindows.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only windows that are ICyrizoInternalFrame are iconified; all other windows in
				// the panel are skipped.
				for(ICyrizoWindow window : cyrizoMainPanel.getAllInternalFrames()){
					try {
						if(window instanceof ICyrizoInternalFrame){
							((ICyrizoInternalFrame)window).setIcon(true);
						}
					} catch (PropertyVetoException e1) {
						System.out.println("ERRO AO CHARMAR O BOTÃO DOCK ALL OPEN WINDOWS");
					}
				}
			}
		});

		final IModel model = cyrizoMainPanel.getModel();
		// The button starts from the model's value, and each later click writes the selection back
		// to the model; changes to the model do not update the button.
		_casesToggleButton.setSelected(model.getAreCasesEnabled());
		_casesToggleButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(_casesToggleButton.isSelected())
					model.setAreCasesEnabled(true);
				else
					model.setAreCasesEnabled(false);
			}
		});
	}

	public JComponent getJComponentRepresentation() {
		return _topPanel;
	}

	public void setIsRibbonVisibleFlag(boolean flag){
		_ribbonToggleButton.setSelected(flag);
	}

	public boolean getIsRibbonVisibleFlag(){
		return _ribbonToggleButton.isSelected();
	}

	public void addListener(IStatusBarListener listener){
		_listeners.add(listener);
	}

	public void removeListener(IStatusBarListener listener){
		_listeners.remove(listener);
	}

	/**
	 * This object is registered only on the ribbon toggle in the constructor, so any ActionEvent
	 * here means that button was clicked.
	 */
	public void actionPerformed(ActionEvent e) {
		for (IStatusBarListener listener : _listeners) {
			listener.ribbonCheckBoxStatusChanged();
		}
	}

	public IExtendedRibbonTask getRibbonTask() {
		return _controllerPanelJ.getRibbonTask();
	}

	public String getRibbonTaskTitle() {
		return _controllerPanelJ.getRibbonTaskTitle();
	}

	/**
	 * Builds the status bar layout and its buttons.
	 */
	private void $$$setupUI$$$() {
		_topPanel = new JPanel();
		_topPanel.setLayout(new BorderLayout(0, 0));
		_topPanel.setBackground(new Color(-11287832));
		_topPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2), null));
		final JPanel panel1 = new JPanel();
		panel1.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1));
		panel1.setOpaque(false);
		_topPanel.add(panel1, BorderLayout.EAST);
		final JSeparator separator1 = new JSeparator();
		separator1.setOrientation(1);
		panel1.add(separator1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null, 2, false));
		final JPanel panel2 = new JPanel();
		// Three columns with no horizontal gap. Buttons are placed by column index, so on screen
		// the order is minimize, ribbon, cases, which differs from the order they are created in.
		panel2.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), 0, -1));
		panel2.setOpaque(false);
		panel1.add(panel2, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
		_ribbonToggleButton = new JCyrizoToggleButton();
		// Minimum, preferred and maximum sizes are equal, which fixes each button at 22 by 22
		// pixels whatever the grow policies allow.
		panel2.add(_ribbonToggleButton, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, new Dimension(22, 22), new Dimension(22, 22), new Dimension(22, 22), 0, false));
		_casesToggleButton = new JCyrizoToggleButton();
		panel2.add(_casesToggleButton, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, new Dimension(22, 22), new Dimension(22, 22), new Dimension(22, 22), 0, false));
		_minimizeAllOpenWindows = new JCyrizoButton();
		_minimizeAllOpenWindows.setText("");
		panel2.add(_minimizeAllOpenWindows, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, new Dimension(22, 22), new Dimension(22, 22), new Dimension(22, 22), 0, false));
		_controllerPanelJ = new ControllerJComponent();
		// The controller's root component takes the centre, so it gets whatever width the button
		// strip leaves.
		_topPanel.add(_controllerPanelJ.$$$getRootComponent$$$(), BorderLayout.CENTER);
	}

	public JComponent $$$getRootComponent$$$() {
		return _topPanel;
	}
}
