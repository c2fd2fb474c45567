package Cyrizo.WinUI.Controller.ControllerConfiguration;

import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Controller.IControllerListener;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.IIntelliJComponent;
import Cyrizo.WinUI.Utils.UI.ITextFieldChangeListener;
import Cyrizo.WinUI.Utils.UI.JFiresChangeTextField;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField2;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;

import java.awt.Dimension;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IndependentVariableComponent implements IIntelliJComponent, IControllerListener {
    private JPanel _topPanel;
    private JFiresChangeTextField _independentVaribleTextField;
    private JCyrizoNumberTextField2 _stepTextField;
    private JCyrizoNumberTextField2 _minTextField;
    private JCyrizoNumberTextField2 _maxTextField;
    private JLabel _independentVariableLabel;
    private JLabel _stepLabel;
    private JLabel _minLabel;
    private JLabel _maxLabel;

    IController _controller;
    IModel _model;

    static ResourceBundle IndependentVariableBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/independentTask");

    public IndependentVariableComponent(IModel model) {
        _model = model;
        $$$setupUI$$$();

	    _topPanel.setOpaque(false);

        _controller = model.getController();
        _controller.addListener(this);
        updateAndLocalizeLabels();
        setupListeners();
        updateUI();
    }

    private void updateAndLocalizeLabels() {
        _minLabel.setText(IndependentVariableBundle.getString("Min_Label"));
        _maxLabel.setText(IndependentVariableBundle.getString("Max_Label"));
        _independentVariableLabel.setText(IndependentVariableBundle.getString("Independent_Variable_Label"));
        refreshStepLabel();
    }

    private void refreshStepLabel() {
        _stepLabel.setText(IndependentVariableBundle.getString("Step_Label") + " (\u2206" +  _controller.getIndependentName() + "):");
    }

    private void setupListeners() {
        _stepTextField.addPropertyChangeListener("value",new PropertyChangeListener() {
           public void propertyChange(PropertyChangeEvent evt) {
                _controller.setStep(Double.parseDouble(_stepTextField.getValue().toString()));
           }
        });

        _minTextField.addPropertyChangeListener("value",new PropertyChangeListener() {
           public void propertyChange(PropertyChangeEvent evt) {
                _controller.setMinIndependentValue(((Number)_minTextField.getValue()).doubleValue());
           }
        });

        _maxTextField.addPropertyChangeListener("value",new PropertyChangeListener() {
           public void propertyChange(PropertyChangeEvent evt) {
                _controller.setMaxIndependentValue(((Number)_maxTextField.getValue()).doubleValue());
           }
        });

        _independentVaribleTextField.addTextFieldChangeListener(new ITextFieldChangeListener() {
            public void textFieldChanged(JTextField textField) {
                // Also fired on focus loss; a rename rebuilds the definition.
                if (_independentVaribleTextField.getText().equals(_controller.getIndependentName()))
                    return;
                _controller.setIndependentName(_independentVaribleTextField.getText());
                refreshStepLabel();
            }
        });
    }


    private void updateUI() {
        _minTextField.setValue(_controller.getMinIndependentValue());
        _maxTextField.setValue(_controller.getMaxIndependentValue());
        _independentVaribleTextField.setText(_controller.getIndependentName());
        _stepTextField.setValue(_controller.getStep());
    }

    public JPanel getJComponent() {
        return _topPanel;
    }

    public void controllerReset() {
        _stepTextField.setEnabled(true);
        _minTextField.setEnabled(true);
        _independentVaribleTextField.setEnabled(true);
    }

    public void controllerEndReached() {
    }

    public void controllerMinIndependentValueChanged() {
        updateUI();
    }

    public void controllerMaxIndependentValueChanged() {
        updateUI();
    }

    public void controllerStepChanged() {
        updateUI();
    }

    public void controllerPlayed() {
        _stepTextField.setEnabled(false);
        _minTextField.setEnabled(false);
        _independentVaribleTextField.setEnabled(false);
    }

    public void controllerOneStepPlayed() {
    }

    public void controllerPaused() {
    }

    public void controllerReplayed() {
    }

    public void controllerHalted() {
    }

    private void createUIComponents() {
        _minTextField = new JCyrizoNumberTextField2(_model);
        _maxTextField = new JCyrizoNumberTextField2(_model);
        _stepTextField = new JCyrizoNumberTextField2(_model);
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        createUIComponents();
        _topPanel = new JPanel();
        _topPanel.setLayout(new GridLayoutManager(3, 4, new Insets(0, 0, 0, 0), -1, 1));
        _independentVariableLabel = new JLabel();
        $$$loadLabelText$$$(_independentVariableLabel, ResourceBundle.getBundle("Cyrizo/WinUI/independentTask").getString("Independent_Variable_Label"));
        _topPanel.add(_independentVariableLabel, new GridConstraints(0, 0, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _stepLabel = new JLabel();
        $$$loadLabelText$$$(_stepLabel, ResourceBundle.getBundle("Cyrizo/WinUI/independentTask").getString("Step_Label"));
        _topPanel.add(_stepLabel, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _minLabel = new JLabel();
        $$$loadLabelText$$$(_minLabel, ResourceBundle.getBundle("Cyrizo/WinUI/independentTask").getString("Min_Label"));
        _topPanel.add(_minLabel, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _maxLabel = new JLabel();
        $$$loadLabelText$$$(_maxLabel, ResourceBundle.getBundle("Cyrizo/WinUI/independentTask").getString("Max_Label"));
        _topPanel.add(_maxLabel, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _minTextField.setHorizontalAlignment(4);
        _topPanel.add(_minTextField, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, new Dimension(50, -1), new Dimension(50, -1), new Dimension(50, -1), 0, false));
        _maxTextField.setHorizontalAlignment(4);
        _topPanel.add(_maxTextField, new GridConstraints(2, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        _stepTextField.setHorizontalAlignment(4);
        _topPanel.add(_stepTextField, new GridConstraints(1, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        _independentVaribleTextField = new JFiresChangeTextField();
        _independentVaribleTextField.setHorizontalAlignment(4);
        _topPanel.add(_independentVaribleTextField, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
    }

    /**
     * @noinspection ALL
     */
    private void $$$loadLabelText$$$(JLabel component, String text) {
        StringBuffer result = new StringBuffer();
        boolean haveMnemonic = false;
        char mnemonic = '\0';
        int mnemonicIndex = -1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '&') {
                i++;
                if (i == text.length()) break;
                if (!haveMnemonic && text.charAt(i) != '&') {
                    haveMnemonic = true;
                    mnemonic = text.charAt(i);
                    mnemonicIndex = result.length();
                }
            }
            result.append(text.charAt(i));
        }
        component.setText(result.toString());
        if (haveMnemonic) {
            component.setDisplayedMnemonic(mnemonic);
            component.setDisplayedMnemonicIndex(mnemonicIndex);
        }
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return _topPanel;
    }

}
