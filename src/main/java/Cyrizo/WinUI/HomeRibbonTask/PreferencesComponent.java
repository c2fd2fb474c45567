package Cyrizo.WinUI.HomeRibbonTask;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelListener;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.IIntelliJComponent;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PreferencesComponent implements IIntelliJComponent, IModelListener {
    private JPanel _topPanel;
    private JCyrizoNumberTextField _decimalPlacesTextField;
    private JCyrizoNumberTextField _exponencialThresholdTextField;
    private JCyrizoComboBox _anglesChooserComboBox;

    private JCyrizoComboBox _localeChooserComboBox;

    private JLabel _anglesLabel;
    private JLabel _decimalPlacesLabel;
    private JLabel _exponentialThresholdLabel;

    private IModel _model;

    static ResourceBundle HomeTaskBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/homeTask");

    HashMap<Locale, String> _localeToString = new HashMap<Locale, String>();

    HashMap<String, Locale> _stringToLocale = new HashMap<String, Locale>();

    PreferencesComponent(IModel model)
    {
        _model = model;
        $$$setupUI$$$();
        _topPanel.setOpaque(false);
        _model.addListener(this);
        updateUI();

        updateAndLocalizeLabels();
    }

    private void updateAndLocalizeLabels()
    {
        _anglesLabel.setText(HomeTaskBundle.getString("Angles"));
        _decimalPlacesLabel.setText(HomeTaskBundle.getString("Decimal_Places"));
        _exponentialThresholdLabel.setText(HomeTaskBundle.getString("Exponential_Threshold"));

    }

    private void updateUI()
    {
        setupDegreesAndRadians();
        setupDecimalPlaces();
        setupExponentialThreshold();
        setupAvailableLocales();
    }

    private void setupAvailableLocales()
    {
        for (Locale locale : LocaleInformation.instance().getAvailableLocales())
        {
            String localeDisplayName = locale.getDisplayName();
            _localeToString.put(locale, localeDisplayName);
            _stringToLocale.put(localeDisplayName, locale);

            _localeChooserComboBox.addItem(localeDisplayName);
        }

        // Set the currently selected locale:
        _localeChooserComboBox.setSelectedItem(LocaleInformation.instance().getLocale().getDisplayName());

        _localeChooserComboBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                LocaleInformation.instance().setLocale(_stringToLocale.get(_localeChooserComboBox.getSelectedItem()));

                JOptionPane.showMessageDialog(findActiveFrame(),
                        HomeTaskBundle.getString("Please_Restart_Message"), "",
                        JOptionPane.INFORMATION_MESSAGE);
            }
        });
    }

    private void setupDegreesAndRadians()
    {
        final String degreesLocalizedString = HomeTaskBundle.getString("Degrees");
        final String radiansLocalizedString = HomeTaskBundle.getString("Radians");


        _anglesChooserComboBox.addItem(degreesLocalizedString);
        _anglesChooserComboBox.addItem(radiansLocalizedString);

        if (_model.getUseDegrees())
        {
            _anglesChooserComboBox.setSelectedItem(degreesLocalizedString);
        }
        else
        {
            _anglesChooserComboBox.setSelectedItem(radiansLocalizedString);
        }

        _anglesChooserComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                if (_anglesChooserComboBox.getSelectedItem().equals(degreesLocalizedString))
                {
                    _model.setUseDegrees(true);
                }
                else if (_anglesChooserComboBox.getSelectedItem().equals(radiansLocalizedString))
                {
                    _model.setUseDegrees(false);
                }
            }
        });
    }

    private void setupExponentialThreshold()
    {
        _exponencialThresholdTextField.setValue(_model.getExponentialThreshold());

        _exponencialThresholdTextField.addPropertyChangeListener("value", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                _model.setExponentialThreshold(((Number) _exponencialThresholdTextField.getValue()).intValue());
            }
        });
    }

    private void setupDecimalPlaces()
    {
        _decimalPlacesTextField.setValue(_model.getDecimalPlaces());

        _decimalPlacesTextField.addPropertyChangeListener("value", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                _model.setDecimalPlaces(((Number) _decimalPlacesTextField.getValue()).intValue());
            }
        });
    }

    public JPanel getJComponent()
    {
        return _topPanel;
    }

    @Override
    public void modelChanged()
    {

    }

    @Override
    public void decimalPlacesChanged()
    {
        _decimalPlacesTextField.setValue(_model.getDecimalPlaces());
    }

    @Override
    public void exponentialThresholdChanged()
    {
        _exponencialThresholdTextField.setValue(_model.getExponentialThreshold());
    }

    @Override
    public void situationActiveChanged()
    {

    }

    @Override
    public void useDegreesChanged()
    {
        if (_model.getUseDegrees())
        {
            _anglesChooserComboBox.setSelectedItem(HomeTaskBundle.getString("Degrees"));
        }
        else
        {
            _anglesChooserComboBox.setSelectedItem(HomeTaskBundle.getString("Radians"));
        }

    }

    private void createUIComponents()
    {
        _decimalPlacesTextField = new JCyrizoNumberTextField(NumberFormat.getIntegerInstance());
        _exponencialThresholdTextField = new JCyrizoNumberTextField(NumberFormat.getIntegerInstance());
    }

    private static Frame findActiveFrame()
    {
        Frame[] frames = JFrame.getFrames();
        for (Frame frame : frames) {
            if (frame.isVisible()) {
                return frame;
            }
        }
        return null;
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
        _topPanel.setLayout(new GridLayoutManager(3, 3, new Insets(0, 0, 0, 0), -1, 1));
        _decimalPlacesLabel = new JLabel();
        this.$$$loadLabelText$$$(_decimalPlacesLabel, ResourceBundle.getBundle("Cyrizo/WinUI/homeTask").getString("Decimal_Places"));
        _topPanel.add(_decimalPlacesLabel, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _exponentialThresholdLabel = new JLabel();
        this.$$$loadLabelText$$$(_exponentialThresholdLabel, ResourceBundle.getBundle("Cyrizo/WinUI/homeTask").getString("Exponential_Threshold"));
        _topPanel.add(_exponentialThresholdLabel, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _topPanel.add(_decimalPlacesTextField, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        _topPanel.add(_exponencialThresholdTextField, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        _anglesLabel = new JLabel();
        this.$$$loadLabelText$$$(_anglesLabel, ResourceBundle.getBundle("Cyrizo/WinUI/homeTask").getString("Angles"));
        _topPanel.add(_anglesLabel, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _anglesChooserComboBox = new JCyrizoComboBox();
        _topPanel.add(_anglesChooserComboBox, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        _localeChooserComboBox = new JCyrizoComboBox();
        _topPanel.add(_localeChooserComboBox, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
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
