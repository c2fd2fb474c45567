/*
 * Ribbon task for placing new objects on an animation panel.
 * setAnimatorInternalFrameAnimationContainer builds the bands and buttons and registers a panel
 * listener. Each button is a toggle that arms one object type and switches the container cursor to
 * a move-drop cursor. The next mouse press on the panel runs AddAnimationObjectCommand with the
 * press point and the armed type, then disarms the button and restores the cursor saved at setup.
 * _currentSelectedButton is the state shared by the button listeners and the panel listener, and
 * at most one button is armed at a time.
 */
package Cyrizo.WinUI.Animator.RibbonTask;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.IAnimationPanel;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.IAnimationPanelListener;
import Cyrizo.WinUI.Animator.IAnimatorModel;
import Cyrizo.WinUI.Commands.AddAnimationObjectCommand;
import Cyrizo.WinUI.Commands.CopyImageCommand;
import Cyrizo.WinUI.Commands.ICommand;
import Cyrizo.WinUI.InternalFrames.IAnimatorInternalFrame;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Resource.Animator.RibbonTask.AddRibbonTask.AddRibbonTaskResource;
import Cyrizo.WinUI.Resource.Common.CommonResource;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbonBand;

import java.awt.Cursor;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;

import org.jvnet.flamingo.ribbon.JRibbonButton;
import org.jvnet.flamingo.ribbon.RibbonTask;

public class AnimatorAddObjectsTask extends ExtendedRibbonTask {
    IExtendedJRibbonBand _addObjectsBand;
    IExtendedJRibbonBand _clipboardBand;
    IExtendedJRibbonBand _measurementsBand;
    IAnimatorModel _animatorModel;
    IAnimatorInternalFrame _animatorInternalFrame;
    IAnimationContainer _animationContainer;
    /**
     * The armed toggle button, or null when no object type is pending. Button clicks set it, and
     * it is cleared after a placement.
     */
    AbstractButton _currentSelectedButton;
    /**
     * Maps each button to the type string passed to AddAnimationObjectCommand, for example the
     * Vector button to "vector".
     */
    Hashtable<JRibbonButton,String> _objectTypes = new Hashtable<JRibbonButton,String> ();
    private Cursor _originalAnimationContainerCursor;

    static ResourceBundle AnimatorAddObjectsBundle = LocaleInformation.instance().getBundle ("Cyrizo/WinUI/addObjectsTask");

    public AnimatorAddObjectsTask(String title, RibbonTask ribbonTask) {
        super(title, ribbonTask);
    }

    public void setAnimatorInternalFrameAnimationContainer (final IAnimatorInternalFrame animatorInternalFrame) {
        _animatorInternalFrame = animatorInternalFrame;
        // Captured before any button changes the cursor, so placement can restore the container's
        // original cursor afterwards.
        _originalAnimationContainerCursor = _animatorInternalFrame.getAnimatorContainer().getCursor();
        _addObjectsBand = createAndAddBand(AnimatorAddObjectsBundle.getString("Animation_Objects_Band_Title"));
        _measurementsBand = createAndAddBand (AnimatorAddObjectsBundle.getString("Measurements_Band_Title"));
        // Ten object buttons go to the objects band and two measurement buttons go to the
        // measurements band. All of them share the same arming logic in addButton.
        addButton (AddRibbonTaskResource.instance().getAddParticleImage(), AnimatorAddObjectsBundle.getString("Particle_Button_Label"), "particle", _addObjectsBand);
        addButton (AddRibbonTaskResource.instance().getAddVectorImage(), AnimatorAddObjectsBundle.getString("Vector_Button_Label"), "vector", _addObjectsBand);
        addButton (AddRibbonTaskResource.instance().getAddPenImage(), AnimatorAddObjectsBundle.getString("Pen_Button_Label"), "pen", _addObjectsBand);
        addButton (AddRibbonTaskResource.instance().getAddTextImage(), AnimatorAddObjectsBundle.getString("Text_Button_Label"), "text", _addObjectsBand);

        addButton (AddRibbonTaskResource.instance().getAddLevelIndicatorImage(), AnimatorAddObjectsBundle.getString("Level_Indicator_Button_Label"), "bar", _addObjectsBand);
        addButton (AddRibbonTaskResource.instance().getAddAnalogImage(), AnimatorAddObjectsBundle.getString("Analog_Button_Label"), "circle", _addObjectsBand);
        addButton (AddRibbonTaskResource.instance().getAddVariableImage(), AnimatorAddObjectsBundle.getString("Variable_Button_Label"), "variable", _addObjectsBand);
        addButton (AddRibbonTaskResource.instance().getAddImageObjectImage(), AnimatorAddObjectsBundle.getString("Image_Button_Label"), "image", _addObjectsBand);
        addButton (AddRibbonTaskResource.instance().getAddGeometricObjectImage(), AnimatorAddObjectsBundle.getString("Geometric_Object_Button_Label"), "geometricObject", _addObjectsBand);
        addButton (AddRibbonTaskResource.instance().getOriginImage(), AnimatorAddObjectsBundle.getString("Origin_Button_Label"), "origin", _addObjectsBand);

        addButton (AddRibbonTaskResource.instance().getAddCoordinateMeasurerImage(), AnimatorAddObjectsBundle.getString("Measure_Coordinates_Button_Label"), "measureCoordinates", _measurementsBand);
        addButton (AddRibbonTaskResource.instance().getAddDistanceMeasurerImage(), AnimatorAddObjectsBundle.getString("Measure_Distance_Button_Label"), "measureDistance", _measurementsBand);

        _clipboardBand = createAndAddBand(AnimatorAddObjectsBundle.getString("Clipboard_Band_Title"));
        // Copy runs a command bound to the frame's component representation and does not depend on
        // an armed button.
        _clipboardBand.addJRibbonCommandButton(CommonResource.instance().getCopyImage(), AnimatorAddObjectsBundle.getString("Copy_Image_Button_Label"), new CopyImageCommand(animatorInternalFrame.getComponentRepresentation()));

        // Only mousePressed acts. The other listener callbacks are empty.
        animatorInternalFrame.getAnimationPanel().addListener(new IAnimationPanelListener() {
            public void animatorModelChanged() {
            }

            public void componentAdded(IPaintableContainer paintableContainer) {
            }

            public void mousePressed(IAnimationPanel animationPanel, MouseEvent e) {
                // Presses with no armed button are ignored, so ordinary clicks on the panel do not
                // create objects.
                if (_currentSelectedButton == null) return;
                String type = _objectTypes.get(_currentSelectedButton);
                // The press point is in the coordinates of the component that raised the mouse
                // event.
                ICommand addObjectCommand = new AddAnimationObjectCommand (animatorInternalFrame.getAnimationPanel(), e.getPoint(), type);
                addObjectCommand.execute();
                // Disarming here makes each arming place exactly one object. A second press then
                // does nothing until a button is clicked again.
                _currentSelectedButton.setSelected(false);
                _currentSelectedButton = null;
                // The saved cursor is restored on both the container and its mouse object.
                _animatorInternalFrame.getAnimatorContainer().setCursor(_originalAnimationContainerCursor);
                _animatorInternalFrame.getAnimatorContainer().getMouse().setCursor(_originalAnimationContainerCursor);
            }
        });
    }

    /**
     * Each button is a toggle whose type is recorded in _objectTypes, so mousePressed can tell
     * which object to create.
     */
    private JRibbonButton addButton (URL image, String title, String type, IExtendedJRibbonBand band) {
        JRibbonButton ribbonButton = band.addJRibbonButton(image, title);
        _objectTypes.put (ribbonButton, type);
        ribbonButton.setToggle(true);
        ribbonButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // Activates the internal frame first. A veto is rethrown as an unchecked
                    // exception, and the button is not armed.
                    _animatorInternalFrame.setSelected(true);
                } catch (PropertyVetoException ex) {
                    throw new RuntimeException ("Info: Exception - AnimatorAddObjectsTask - _animatorInternalFrame.setSelected(true)", ex);
                }
                // Deselects the previously armed toggle so only one stays pressed. Clicking the
                // armed button again leaves it armed, because it is reselected below.
                if (_currentSelectedButton != null) _currentSelectedButton.setSelected(false);
                _animatorInternalFrame.getAnimatorContainer().setCursor(DragSource.DefaultMoveDrop);
                _currentSelectedButton = (JRibbonButton) e.getSource();
                _currentSelectedButton.setSelected(true);
            }
        });
        return ribbonButton;
    }
}
