/*
 * Combo box listing situations 1 to 10 as numbers drawn on their situation colors, while the
 * paintable container stores them zero-based. init selects the container's situation plus one,
 * then writes each later selection back minus one.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Cases.VariableSituationComponent;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

public class SituationSelectionComboBox extends JCyrizoComboBox {

  private static int[] SITUATIONS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

  public SituationSelectionComboBox() {
    setRenderer(new SituationCellRenderer());
    for (int situation : SITUATIONS)
      addItem(situation);
  }

  public void init(final IPaintableContainer paintableContainer) {
    if (paintableContainer == null) return;
    // Selected before the listener is added, so the initial selection does not write back. For
    // example, container situation 3 shows item 4.
    setSelectedItem(paintableContainer.getSituation() + 1);
    // Each init call with a non-null container adds one more listener.
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        paintableContainer.setSituation((Integer) getSelectedItem() - 1);
      }
    });
  }

  private class SituationCellRenderer extends JLabel implements ListCellRenderer {
    public SituationCellRenderer() {
      super("", SwingConstants.CENTER);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      Integer situationNumber = (Integer) value;
      setText("" + situationNumber);
      // Item n maps to SITUATION_COLORS index n - 1, so item 1 takes the first color.
      setBackground(VariableSituationComponent.SITUATION_COLORS[situationNumber - 1]);
      setForeground(Color.WHITE);
      return this;
    }
  }

}
