/*
 * Combo box offering situation numbers 0 to 9, each tied to a color from
 * VariableSituationComponent. Its constructor rebuilds two static maps that all instances share
 * and that SituationPickerComboBoxRenderer reads, so the maps must be filled before the renderer
 * is created. init selects a value without firing action events, while setSelectedSituation fires
 * them as usual.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.WinUI.Cases.VariableSituationComponent;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeMap;

public class SituationPickerComboBox extends JCyrizoComboBox {
    public static Hashtable<Color, Integer> COLOR_TO_SITUATION_NUMBER;
    public static TreeMap<Integer, Color> SITUATION_NUMBER_TO_COLOR;
    private boolean _isInitializing = false; 

    public SituationPickerComboBox () {
        COLOR_TO_SITUATION_NUMBER = new Hashtable<Color, Integer> ();
        SITUATION_NUMBER_TO_COLOR = new TreeMap<Integer, Color> ();
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION0_COLOR, 0);
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION1_COLOR, 1);
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION2_COLOR, 2);
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION3_COLOR, 3);
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION4_COLOR, 4);
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION5_COLOR, 5);
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION6_COLOR, 6);
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION7_COLOR, 7);
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION8_COLOR, 8);
        COLOR_TO_SITUATION_NUMBER.put(VariableSituationComponent.SITUATION9_COLOR, 9);
        for (Enumeration keys = COLOR_TO_SITUATION_NUMBER.keys(); keys.hasMoreElements();) {
            Color currentColor = (Color) keys.nextElement();
            // Inverts the color map. If two situation colors were equal, the Hashtable would keep
            // only the later number, and one item would be missing.
            SITUATION_NUMBER_TO_COLOR.put(COLOR_TO_SITUATION_NUMBER.get(currentColor), currentColor);
        }
        // TreeMap keys iterate in ascending order, so items are added as 0, 1, ... 9 whatever the
        // Hashtable's enumeration order was.
        for (Integer situationNumber : SITUATION_NUMBER_TO_COLOR.keySet()) {
            super.addItem(situationNumber);
        }
        // Set after the maps are filled, because the renderer copies SITUATION_NUMBER_TO_COLOR in
        // its constructor.
        setRenderer(new SituationPickerComboBoxRenderer());
    }
    public void init (int situationNumber) {
        // The flag makes fireActionEvent skip notification while the initial value is selected, so
        // listeners only see changes from the user or from setSelectedSituation.
        _isInitializing = true;
        setSelectedItem(situationNumber);
        _isInitializing = false;
    }
    public void setSelectedSituation (int situationNumber) {
        setSelectedItem(situationNumber);
    }
    public int getSelectedSituation() {
        return (Integer) getSelectedItem();
    }

    @Override
    protected void fireActionEvent() {
        if (!_isInitializing)
            super.fireActionEvent();
    }
}
