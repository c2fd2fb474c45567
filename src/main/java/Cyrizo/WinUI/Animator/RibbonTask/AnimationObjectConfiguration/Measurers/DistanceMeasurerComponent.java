/*
 * Builds and runs a Swing panel that edits a distance measurer: x and y scale fields, a foreground
 * colour picker, and a current-reading field. The constructor creates the widgets, attaches
 * listeners that write user edits into the measurer, and then sets the label text. init picks the
 * measurer to edit and subscribes to its position and scale events, which write back into the
 * fields. Two flags mark those event-driven updates, so the field listeners do not send the same
 * value back to the measurer.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Measurers;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Measurers.DistanceMeasurer;
import Cyrizo.WinUI.Animator.Controls.ColorPickerComboBox;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.Core.IPaintableContainerListener;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.Designer.ComponentListenerAdapter;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.IAnimationObjectConfigurationPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoLabel;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DistanceMeasurerComponent implements IAnimationObjectConfigurationPanel {
    private JPanel _topPanel;
    private JCyrizoNumberTextField _xScaleTextField;
    private JCyrizoNumberTextField _yScaleTextField;
    private ColorPickerComboBox _colorPicker;
    private JCyrizoNumberTextField _currentReading;
    private JLabel _currentReadingLabel;
    private JCyrizoLabel _scalesLabel;
    /**
     * The measurer that the field listeners write to. Each init call replaces it.
     */
    private DistanceMeasurer _distanceMeasurer;
    /**
     * Kept so that init can detach this listener from the previous measurer before it attaches a
     * new one.
     */
    private ComponentListenerAdapter _readingListener;
    /**
     * Kept for the same detach step in init as the reading listener.
     */
    private IPaintableContainerListener _scaleListener;
    // Set while the fields are updated from the measurer, so the change is not written back to it
    boolean _isRefreshingCurrentReading, _isRefreshingCurrentScale;

    /**
     * Loaded once per class through LocaleInformation. It supplies the label text that replaces
     * the text set during UI setup.
     */
    static ResourceBundle DistanceMeasurerBundle = LocaleInformation.instance().
            getBundle("Cyrizo/WinUI/distanceMeasurerPropertiesTask");

    /**
     * The order matters: setupListeners and updateAndLocalizeLabels use the components that
     * $$$setupUI$$$ creates, so calling either one first would dereference null fields.
     */
    public DistanceMeasurerComponent() {
        $$$setupUI$$$();
        setupListeners();
        updateAndLocalizeLabels();
    }

    /**
     * Sets the text as it is, without the '&' mnemonic parsing that $$$loadLabelText$$$ applies.
     */
    private void updateAndLocalizeLabels() {
        _currentReadingLabel.setText(DistanceMeasurerBundle.getString("Current_Reading_Label"));
        _scalesLabel.setText(DistanceMeasurerBundle.getString("Scale_Label"));
    }

    /**
     * The ribbonBandObject must be a DistanceMeasurer or the cast throws ClassCastException. The
     * measurer listeners move from the previous measurer to this one.
     */
    public void init(RibbonBandObject ribbonBandObject, IModel model) {
        // A non-opaque panel does not paint its own background, so the container behind it shows
        // through.
        _topPanel.setOpaque(false);

        // This is null only on the first call. Detaching stops the earlier measurer from still
        // pushing values into these fields after the switch.
        if (_distanceMeasurer != null) {
            _distanceMeasurer.removeComponentListener(_readingListener);
            _distanceMeasurer.removePaintableContainerListener(_scaleListener);
        }

        _distanceMeasurer = (DistanceMeasurer)ribbonBandObject;

        // The guard flag is set around setValue, so the reading field's property listener skips
        // setCurrentReading and the value does not loop back.
        _distanceMeasurer.addComponentListener(_readingListener = new ComponentListenerAdapter() {
            public void positionChanged(Object sender)  {
                _isRefreshingCurrentReading = true;
                _currentReading.setValue(_distanceMeasurer.getDistanceValue());
                _isRefreshingCurrentReading = false;
            }
        });

        // Both axes share one guard flag. Only one scale field is updated per event.
        _distanceMeasurer.addPaintableContainerListener(_scaleListener = new IPaintableContainerListener() {
            public void xScaleChanged(IPaintableContainer source) {
                _isRefreshingCurrentScale = true;
                _xScaleTextField.setValue(_distanceMeasurer.getXScale());
                _isRefreshingCurrentScale = false;
            }

            public void yScaleChanged(IPaintableContainer source) {
                _isRefreshingCurrentScale = true;
                _yScaleTextField.setValue(_distanceMeasurer.getYScale());
                _isRefreshingCurrentScale = false;
            }
        });

        // These writes are not guarded, so a value that differs from the field's current value
        // fires the field listener, which calls setXScale or setYScale with the value that was
        // just read.
        _xScaleTextField.setValue(_distanceMeasurer.getXScale());
        _yScaleTextField.setValue(_distanceMeasurer.getYScale());
        _colorPicker.setSelectedColor(_distanceMeasurer.getForegroundColor());
        // Reuses the reading listener to fill the reading field under its guard flag, in place of
        // duplicating that code.
        _readingListener.positionChanged(_distanceMeasurer);
    }

    /**
     * Every listener writes to _distanceMeasurer, so the edits take effect only after init has set
     * it. Field values are cast to Number, so a null value throws NullPointerException.
     */
    private void setupListeners() {
        _xScaleTextField.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Skipped while a measurer scale event is updating the field. Otherwise the user's
                // x value goes to the measurer as a double.
                if (!_isRefreshingCurrentScale)
                    _distanceMeasurer.setXScale(((Number)_xScaleTextField.getValue()).doubleValue());
            }
        });

        _yScaleTextField.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (!_isRefreshingCurrentScale)
                    _distanceMeasurer.setYScale(((Number)_yScaleTextField.getValue()).doubleValue());
            }
        });

        // There is no guard flag here: each action event copies the picker's selected colour into
        // the measurer.
        _colorPicker.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _distanceMeasurer.setForegroundColor(_colorPicker.getSelectedColor());
            }
        });

        _currentReading.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Skipped during position-driven updates. User edits set the measurer's reading
                // directly.
                if (!_isRefreshingCurrentReading)
                    _distanceMeasurer.setCurrentReading(((Number)_currentReading.getValue()).doubleValue());
            }
        });
    }

    /**
     * Returns the same panel as $$$getRootComponent$$$.
     */
    public JPanel getTopPanel() {
        return _topPanel;
    }

    /**
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        _topPanel = new JPanel();
        // The grid has 3 rows and 3 columns with a vertical gap of 1. Row 0 holds the reading
        // label and the reading field, which spans columns 1–2. Row 1 holds the scale label, the x
        // field and the y field. Row 2 holds the colour picker.
        _topPanel.setLayout(new GridLayoutManager(3, 3, new Insets(0, 0, 0, 0), -1, 1));
        _xScaleTextField = new JCyrizoNumberTextField();
        _topPanel.add(_xScaleTextField, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        _yScaleTextField = new JCyrizoNumberTextField();
        _topPanel.add(_yScaleTextField, new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        _scalesLabel = new JCyrizoLabel();
        // This text comes from the default-locale bundle and is replaced later by
        // updateAndLocalizeLabels.
        this.$$$loadLabelText$$$(_scalesLabel, ResourceBundle.getBundle("Cyrizo/WinUI/distanceMeasurerPropertiesTask").getString("Scale_Label"));
        _topPanel.add(_scalesLabel, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        _colorPicker = new ColorPickerComboBox();
        _topPanel.add(_colorPicker, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        _currentReadingLabel = new JLabel();
        // Keeps the label's font family and style and changes only the size, to 9.
        _currentReadingLabel.setFont(new Font(_currentReadingLabel.getFont().getName(), _currentReadingLabel.getFont().getStyle(), 9));
        this.$$$loadLabelText$$$(_currentReadingLabel, ResourceBundle.getBundle("Cyrizo/WinUI/distanceMeasurerPropertiesTask").getString("Current_Reading_Label"));
        _topPanel.add(_currentReadingLabel, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _currentReading = new JCyrizoNumberTextField();
        _topPanel.add(_currentReading, new GridConstraints(0, 1, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
    }

    /** @noinspection ALL */
    private void $$$loadLabelText$$$(JLabel component, String text) {
        StringBuffer result = new StringBuffer();
        boolean haveMnemonic = false;
        char mnemonic = '\0';
        int mnemonicIndex = -1;
        // Each '&' is dropped and the next character is kept. For example, "Sc&ale" becomes
        // "Scale" with mnemonic 'a' at index 2, and "A&&B" becomes "A&B".
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '&') {
                i++;
                // A trailing '&' has no character after it, so it is dropped and the loop ends.
                if (i == text.length()) break;
                // Only the first '&' that is followed by a character other than '&' sets the
                // mnemonic. Later markers are just removed.
                if (!haveMnemonic && text.charAt(i) != '&') {
                    haveMnemonic = true;
                    mnemonic = text.charAt(i);
                    // This is the position in the stripped text, not in the original string, so
                    // the underline falls on the right character.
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
