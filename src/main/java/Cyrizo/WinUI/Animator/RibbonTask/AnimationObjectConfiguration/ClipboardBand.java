/*
 * Ribbon band with one delete button that removes the chosen component from its animation
 * container after a yes/no warning dialog. The button starts disabled. setComponent enables it and
 * removeAll disables it again, so a delete normally follows a setComponent call. The two-argument
 * constructor sets both the dialog's parent and the container that deleteSelectedComponent passes
 * to the component. The listener is an inner class, so it reads the band's current component and
 * container at the moment it fires.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration;

import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Designer.IComponent;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Resource.Animator.RibbonTask.RibbonTaskResource;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.jvnet.flamingo.ribbon.JRibbonButton;

public class ClipboardBand extends ExtendedJRibbonBand {
    public static final String NAME = "";
    IComponent _component;
    /**
     * This field is set up during instance field initialization, before the constructor body runs,
     * which is why the constructor can disable it and attach the listener.
     */
    JRibbonButton _deleteButton =  this.addJRibbonButton(RibbonTaskResource.instance().getDeleteAnimationObjectURL(), CommonAnimationObjectProperties.getString("Delete_Button_Label"));
    IAnimationContainer _animationContainer;
    DeleteButtonActionListener _deleteButtonActionListener = new DeleteButtonActionListener();
    private class DeleteButtonActionListener implements ActionListener {
        private JComponent _parentComponent;
        public void setParentComponent (JComponent parentComponent) {
            _parentComponent = parentComponent;
        }
        public void actionPerformed(ActionEvent e) {
            Object[] options = {CommonAnimationObjectProperties.getString("Dialog_Yes_Option"), CommonAnimationObjectProperties.getString("Dialog_No_Option")};
            // With DEFAULT_OPTION and custom options, the returned value is the index of the
            // chosen option, or CLOSED_OPTION (-1) when the dialog is dismissed. No (index 1) is
            // the default button.
            int answer = JOptionPane.showOptionDialog (
                    _parentComponent,
                    CommonAnimationObjectProperties.getString("Are_you_sure_you_want_to_delete_this_object"),
                    CommonAnimationObjectProperties.getString("Delete_Dialog_Title"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null,
                    options,
                    options[1]
            );
            // YES_OPTION equals 0, which is the index of the Yes option, so only that choice
            // deletes.
            if (answer == JOptionPane.YES_OPTION) {
                deleteSelectedComponent ();
            }
        }
    }
    /**
     * Static, so it is loaded at class initialization, before the instance fields above read their
     * labels from it.
     */
    static ResourceBundle CommonAnimationObjectProperties = LocaleInformation.instance().getBundle ("Cyrizo/WinUI/commonAnimationObjectProperties");
    public ClipboardBand () {
        super(NAME);
        setIsDeleteEnabled (false);
        _deleteButton.addActionListener(_deleteButtonActionListener);
    }
    public ClipboardBand (IAnimationContainer animationContainer) {
        this ();
        _deleteButtonActionListener.setParentComponent (animationContainer.getJComponentToPaint());
        setAnimationContainer(animationContainer);
    }
    public void setAnimationContainer (IAnimationContainer animationContainer) {
        _animationContainer = animationContainer;
    }
    public IAnimationContainer getAnimationContainer () {
        return _animationContainer;
    }
    public void setIsDeleteEnabled (boolean isEnabled) {
        _deleteButton.setEnabled(isEnabled);
    }
    public boolean getIsDeleteEnabled () {
        return _deleteButton.isEnabled();
    }
    public void deleteSelectedComponent () {
         _component.delete(_animationContainer);
    }
    public void setComponent (IComponent component) {
        _component = component;
        _deleteButton.setEnabled(true);
    }
    public IComponent getComponent () {
        return _component;
    }

    /**
     * Emptying the band also disables delete, and it stays disabled until setComponent enables it
     * again.
     */
    @Override
    public void removeAll() {
        super.removeAll();
        setIsDeleteEnabled(false);
    }
}
