/*
 * Builds the Workspace band for an animation container: a box that shows or hides the grid, an
 * integer field for the grid spacing and a button that picks the grid colour. init copies the
 * current values from the container and its grid, wires each control to write straight back, and
 * lays the controls out. The controls are filled once in init and are not refreshed from the
 * container afterwards.
 */
package Cyrizo.WinUI.HomeRibbonTask;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.IAnimationGrid;
import Cyrizo.WinUI.ICyrizoMainPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.IIntelliJComponent;
import Cyrizo.WinUI.Utils.UI.JCyrizoButton;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.ResourceBundle;

import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Workspace band: the animation grid shown or hidden, its spacing and its colour.
 */
public class WorkspaceConfigurationComponent implements IIntelliJComponent {
    /**
     * Three rows of two: the box and a blank label, then the spacing label and its field, then the
     * colour button.
     */
    private JPanel _topPanel = new JPanel(new GridLayout(3, 2, 4, 2));
    private JCyrizoCheckBox _showGridCheckBox = new JCyrizoCheckBox();
    private JCyrizoNumberTextField _spacingTextField = new JCyrizoNumberTextField(NumberFormat.getIntegerInstance());
    private JCyrizoButton _colorButton = new JCyrizoButton();

    static ResourceBundle HomeTaskBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/homeTask");

    public void init(final IAnimationContainer animationContainer, ICyrizoMainPanel mainPanel)
    {
        final IAnimationGrid grid = animationContainer.getGrid();
        _topPanel.setOpaque(false);
        _showGridCheckBox.setText(HomeTaskBundle.getString("Show_Grid"));
        _showGridCheckBox.setSelected(animationContainer.getShowGrid());
        _showGridCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                animationContainer.setShowGrid(_showGridCheckBox.isSelected());
            }
        });
        _spacingTextField.setValue(grid.getSpacing());
        _spacingTextField.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt)
            {
                // The field holds a Number, read here as an int.
                int spacing = ((Number) _spacingTextField.getValue()).intValue();
                // A spacing of zero or below is ignored, so entering 0 leaves the grid at its last
                // positive spacing.
                if (spacing > 0) grid.setSpacing(spacing);
            }
        });
        _colorButton.setText(HomeTaskBundle.getString("Grid_Color"));
        _colorButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // A null result from the chooser means it was cancelled, and the colour is kept.
                Color color = JColorChooser.showDialog(_topPanel, HomeTaskBundle.getString("Grid_Color"), grid.getColor());
                if (color != null) grid.setColor(color);
            }
        });
        _topPanel.add(_showGridCheckBox);
        // The blank label fills the second cell of the first row, so the spacing label starts the
        // next row.
        _topPanel.add(new JLabel());
        _topPanel.add(new JLabel(HomeTaskBundle.getString("Grid_Spacing")));
        _topPanel.add(_spacingTextField);
        _topPanel.add(_colorButton);
    }

    public JPanel getJComponent()
    {
        return _topPanel;
    }
}
