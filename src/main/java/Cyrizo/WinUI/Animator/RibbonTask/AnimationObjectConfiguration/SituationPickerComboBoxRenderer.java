/*
 * Renders each situation number as a colored square icon next to a localized "Case" label with the
 * one-based number. Icons are built once in the constructor from SituationPickerComboBox's static
 * number-to-color map, so that map must already be filled.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.WinUI.Animator.Controls.ColorIcon;
import Cyrizo.WinUI.LocaleInformation;

import java.awt.Component;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class SituationPickerComboBoxRenderer extends JLabel implements ListCellRenderer {
    private Hashtable<Integer, ColorIcon> _situationNumberToColorIcon;
    static ResourceBundle ParametersAndInCondTask = LocaleInformation.instance().getBundle ("Cyrizo/WinUI/parametersAndInConditionsTask");
    public SituationPickerComboBoxRenderer() {
        setOpaque(true);
        _situationNumberToColorIcon = new Hashtable<Integer, ColorIcon> ();
        fillColorTable ();
    }
    private void fillColorTable () {
        for (Integer situationNumber: SituationPickerComboBox.SITUATION_NUMBER_TO_COLOR.keySet()) {
            _situationNumberToColorIcon.put (situationNumber, new ColorIcon (SituationPickerComboBox.SITUATION_NUMBER_TO_COLOR.get(situationNumber)));
        }
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The lookup key is the Integer item itself, which matches the keys because both come from
        // the same map.
        ColorIcon icon = _situationNumberToColorIcon.get(value);
        // The cached icon is resized to 10 by 10 on every render, and one icon instance serves
        // each number.
        icon.setHeight(10);
        icon.setWidth(10);
        setIcon(icon);
        // The inner parentheses force numeric addition, so value 0 shows the label followed by 1,
        // not 01.
        setText(ParametersAndInCondTask.getString("Case") + ((Integer) value + 1));
        setFont(list.getFont());
        return this;
  }
}
