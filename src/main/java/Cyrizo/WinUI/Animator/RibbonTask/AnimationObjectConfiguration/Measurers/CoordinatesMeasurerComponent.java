/*
 * Shows and edits a coordinate measurer's horizontal and vertical scales, its current horizontal
 * and vertical readings and its foreground color in one panel for a ribbon band. The constructor
 * builds the grid of controls, wires handlers that push edits into the measurer and sets localized
 * label text; init then attaches the panel to a measurer, copies its values into the controls and
 * registers a listener that copies later scale and position changes back into the fields. Two
 * flags mark those measurer-driven refreshes so the field handlers skip writing the same values
 * back to the measurer.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Measurers;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Measurers.CoordinateMeasurer;
import Cyrizo.WinUI.Animator.Controls.ColorPickerComboBox;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.Core.IPaintableContainerListener;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.Designer.IComponentListener;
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

public class CoordinatesMeasurerComponent implements IAnimationObjectConfigurationPanel {
    private JCyrizoNumberTextField _xScaleTextField;
    private JCyrizoNumberTextField _yScaleTextField;
    private JPanel _topPanel;
    private ColorPickerComboBox _colorPicker;
    private JCyrizoNumberTextField _xCurrentReading;
    private JCyrizoNumberTextField _yCurrentReading;
    private JLabel _currentReadingLabel;
    private JCyrizoLabel _scalesLabel;
    private JLabel _horizontalLabel;
    private JLabel _verticalLabel;
    /**
     * True only while positionChanged is copying readings into the two reading fields; the reading
     * handlers in setupListeners check it so that refresh does not call back into the measurer.
     */
    private boolean _refreshingCurrentReading = false;
    /**
     * Same guard for the two scale fields, raised by xScaleChanged and yScaleChanged.
     */
    private boolean _refreshingScale = false;

    /**
     * The measurer currently shown; it is null until the first init call, and every field handler
     * dereferences it, so edits can only be handled after init.
     */
    CoordinateMeasurer _coordinateMeasurer;
    IModel _model;

    /**
     * Loaded once when the class is initialized, through LocaleInformation;
     * updateAndLocalizeLabels reads all four label strings from it.
     */
    static ResourceBundle CoordinatesMeasurerBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/coordinateMeasurerPropertiesTask");

    /**
     * One listener instance for the panel's whole life, so init can remove it from the previous
     * measurer by reference before adding it to the next one.
     */
    CoordinateMeasurerListener _coordinateMeasurerListener;

    /**
     * Receives measurer events and mirrors them into the fields; only the two scale callbacks and
     * positionChanged do anything, while the mouse, location, bounds and enter/exit callbacks are
     * left empty.
     */
    private class CoordinateMeasurerListener implements IPaintableContainerListener,
            IComponentListener  {
        /**
         * Raises the scale flag around setValue so the x-scale handler ignores any value change
         * this causes instead of calling setXScale with the value just read.
         */
        public void xScaleChanged(IPaintableContainer source) {
            _refreshingScale = true;
            _xScaleTextField.setValue(_coordinateMeasurer.getXScale());
            _refreshingScale = false;
        }

        public void yScaleChanged(IPaintableContainer source) {
            _refreshingScale = true;
            _yScaleTextField.setValue(_coordinateMeasurer.getYScale());
            _refreshingScale = false;
        }

        public void mouseMove(Object sender) {
        }

        public void mouseLeftButtonPressed(Object sender) {
        }

        public void mouseLeftButtonRelease(Object sender) {
        }

        public void mouseLeftButtonClick(Object sender) {
        }

        public void mouseLeftButtonDoubleClick(Object sender) {
        }

        public void locationChanged(Object sender) {
        }

        /**
         * Refreshes both readings together under one flag, so neither reading handler writes back
         * to the measurer during the copy.
         */
        public void positionChanged(Object sender) {
            _refreshingCurrentReading = true;
            _xCurrentReading.setValue(_coordinateMeasurer.getCurrentHorizontalReading());
            _yCurrentReading.setValue(_coordinateMeasurer.getCurrentVerticalReading());
            _refreshingCurrentReading = false;
        }

        public void boundsChanged(Object sender) {
        }

        public void mouseEntered(Object sender) {
        }

        public void mouseExited(Object sender) {
        }
    }

    /**
     * Order matters: $$$setupUI$$$ must run first because setupListeners and
     * updateAndLocalizeLabels use the controls it creates.
     */
    public CoordinatesMeasurerComponent() {
        $$$setupUI$$$();
        _coordinateMeasurerListener = new CoordinateMeasurerListener();

        // A non-opaque panel does not paint its own background, so the band behind it shows
        // through.
        _topPanel.setOpaque(false);
        setupListeners();
        updateAndLocalizeLabels();
    }

    /**
     * Runs after $$$setupUI$$$ and replaces the text set there, so the labels show the strings
     * from the LocaleInformation bundle rather than those loaded with ResourceBundle.getBundle.
     */
    private void updateAndLocalizeLabels() {
        _currentReadingLabel.setText(CoordinatesMeasurerBundle.getString("Current_Reading_Label"));
        _scalesLabel.setText(CoordinatesMeasurerBundle.getString("Scale_Label"));
        _horizontalLabel.setText(CoordinatesMeasurerBundle.getString("Horizontal_Label"));
        _verticalLabel.setText(CoordinatesMeasurerBundle.getString("Vertical_Label"));
    }

    /**
     * The cast makes it a precondition that animationObject is a CoordinateMeasurer; any other
     * type throws ClassCastException before any listener is added.
     */
    public void init(RibbonBandObject animationObject, IModel model) {
        // Detach from the previous measurer first; otherwise its later events would still rewrite
        // these fields, which now show a different measurer.
        if (_coordinateMeasurer != null) {
            _coordinateMeasurer.removePaintableContainerListener(_coordinateMeasurerListener);
            _coordinateMeasurer.removeComponentListener(_coordinateMeasurerListener);
        }

        _coordinateMeasurer = (CoordinateMeasurer) animationObject;
        _coordinateMeasurer.addPaintableContainerListener(_coordinateMeasurerListener);
        _coordinateMeasurer.addComponentListener(_coordinateMeasurerListener);

        // Copies the new measurer's scales, color and readings into the controls so the panel
        // starts in step with it.
        _xScaleTextField.setValue(_coordinateMeasurer.getXScale());
        _yScaleTextField.setValue(_coordinateMeasurer.getYScale());
        _colorPicker.setSelectedColor(_coordinateMeasurer.getForegroundColor());

        _xCurrentReading.setValue(_coordinateMeasurer.getCurrentHorizontalReading());
        _yCurrentReading.setValue(_coordinateMeasurer.getCurrentVerticalReading());
    }

    public JPanel getTopPanel() {
        return _topPanel;
    }

    /**
     * Each handler pushes an edited field value into the measurer. getValue is cast to Number, so
     * a field must hold a number whenever its "value" property changes.
     */
    private void setupListeners() {
        _xScaleTextField.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (!_refreshingScale) {
                    _coordinateMeasurer.setXScale(((Number) _xScaleTextField.getValue()).doubleValue());
                }
            }
        });
        _yScaleTextField.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (!_refreshingScale) {
                    _coordinateMeasurer.setYScale(((Number) _yScaleTextField.getValue()).doubleValue());
                }
            }
        });
        // The color handler has no refresh flag; every action event from the picker writes its
        // selected color to the measurer.
        _colorPicker.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                  _coordinateMeasurer.setForegroundColor(_colorPicker.getSelectedColor());
                }
        });

        _xCurrentReading.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (!_refreshingCurrentReading) {
                    _coordinateMeasurer.setCurrentHorizontalReading(((Number) _xCurrentReading.getValue()).doubleValue());
                }
            }
        });
        _yCurrentReading.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (!_refreshingCurrentReading) {
                    _coordinateMeasurer.setCurrentVerticalReading(((Number) _yCurrentReading.getValue()).doubleValue());
                }
            }
        });
    }

    /**
     * Builds the panel with its fields and labels.
     */
    private void $$$setupUI$$$() {
        // Grid of 3 rows by 4 columns: row 0 holds the horizontal and vertical headers over
        // columns 2 and 3, row 1 the current-reading label and the x and y reading fields, row 2
        // the color picker in column 0, the scale label and the x and y scale fields.
        _topPanel = new JPanel();
        _topPanel.setLayout(new GridLayoutManager(3, 4, new Insets(0, 0, 0, 0), -1, -1));
        _xScaleTextField = new JCyrizoNumberTextField();
        _topPanel.add(_xScaleTextField, new GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        _yScaleTextField = new JCyrizoNumberTextField();
        _topPanel.add(_yScaleTextField, new GridConstraints(2, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        _scalesLabel = new JCyrizoLabel();
        $$$loadLabelText$$$(_scalesLabel, ResourceBundle.getBundle("Cyrizo/WinUI/coordinateMeasurerPropertiesTask").getString("Scale_Label"));
        _topPanel.add(_scalesLabel, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        _colorPicker = new ColorPickerComboBox();
        _topPanel.add(_colorPicker, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        _currentReadingLabel = new JLabel();
        // Keeps the label's font name and style but sets its size to 9 points; the two header
        // labels below do the same.
        _currentReadingLabel.setFont(new Font(_currentReadingLabel.getFont().getName(), _currentReadingLabel.getFont().getStyle(), 9));
        $$$loadLabelText$$$(_currentReadingLabel, ResourceBundle.getBundle("Cyrizo/WinUI/coordinateMeasurerPropertiesTask").getString("Current_Reading_Label"));
        _topPanel.add(_currentReadingLabel, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _horizontalLabel = new JLabel();
        _horizontalLabel.setFont(new Font(_horizontalLabel.getFont().getName(), _horizontalLabel.getFont().getStyle(), 9));
        // In Swing's constants 10 is LEADING and 0 is CENTER, so the text sits at the leading edge
        // and is centered relative to any icon.
        _horizontalLabel.setHorizontalAlignment(10);
        _horizontalLabel.setHorizontalTextPosition(0);
        $$$loadLabelText$$$(_horizontalLabel, ResourceBundle.getBundle("Cyrizo/WinUI/coordinateMeasurerPropertiesTask").getString("Horizontal_Label"));
        _topPanel.add(_horizontalLabel, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _verticalLabel = new JLabel();
        _verticalLabel.setFont(new Font(_verticalLabel.getFont().getName(), _verticalLabel.getFont().getStyle(), 9));
        _verticalLabel.setHorizontalTextPosition(0);
        $$$loadLabelText$$$(_verticalLabel, ResourceBundle.getBundle("Cyrizo/WinUI/coordinateMeasurerPropertiesTask").getString("Vertical_Label"));
        _topPanel.add(_verticalLabel, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        _xCurrentReading = new JCyrizoNumberTextField();
        _topPanel.add(_xCurrentReading, new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
        _yCurrentReading = new JCyrizoNumberTextField();
        _topPanel.add(_yCurrentReading, new GridConstraints(1, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
    }

    /**
     * Sets the label text, using the first single '&' to mark the mnemonic.
     */
    private void $$$loadLabelText$$$(JLabel component, String text) {
        StringBuffer result = new StringBuffer();
        boolean haveMnemonic = false;
        char mnemonic = '\0';
        int mnemonicIndex = -1;
        // Example: "Sc&ale" gives text "Scale" with mnemonic 'a' at index 2; "A&&B" gives "A&B"
        // and no mnemonic, because the character after an '&' is appended as-is; a trailing '&' is
        // dropped by the break.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '&') {
                i++;
                if (i == text.length()) break;
                if (!haveMnemonic && text.charAt(i) != '&') {
                    haveMnemonic = true;
                    mnemonic = text.charAt(i);
                    // The index is taken from the output length, not from i, so skipped '&'
                    // characters do not shift it.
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
     * Returns the same panel as getTopPanel.
     */
    public JComponent $$$getRootComponent$$$() { return _topPanel; }

}
