/*
 * Hosts the model editor in a scrollable internal frame and builds the Model ribbon task. The task
 * has a model band with copy-image and interpret buttons, and an elements band whose buttons
 * insert fixed tokens into the editor or mark text as a comment. createRibbonTasks also creates
 * the parameters and initial-values tasks, so those fields stay null until it has run. After
 * Interpret executes, maybeChangeSelectedRibbonTask moves the ribbon to the tab that fits the
 * interpreted model. getRibbonTasks returns the main task followed by those two tasks.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.IModelDefinition;
import Cyrizo.WinUI.Cases.InitialValuesTask;
import Cyrizo.WinUI.Cases.ParametersTask;
import Cyrizo.WinUI.Commands.CopyImageCommand;
import Cyrizo.WinUI.Commands.InsertTextCommand;
import Cyrizo.WinUI.Commands.InterpretCommand;
import Cyrizo.WinUI.Commands.SetAsCommentCommand;
import Cyrizo.WinUI.Editor.EditorPersister;
import Cyrizo.WinUI.Editor.EditorUI;
import Cyrizo.WinUI.Editor.IEditorUI;
import Cyrizo.WinUI.ICommandButtonListener;
import Cyrizo.WinUI.IRibbonCommandButton;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.CyrizoMainPanel;
import Cyrizo.WinUI.Resource.Editor.EditorResource;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;

import org.jvnet.flamingo.common.ResizableIcon;
import org.jvnet.flamingo.ribbon.JRibbonBand;
import org.jvnet.flamingo.ribbon.RibbonTask;

import test.ribbon.SimpleResizableIcon;

public class EditorInternalFrame
        extends CyrizoInternalFrame
        implements IEditorInternalFrame {
    protected IEditorUI _editorUI;
    protected IModel _model;

    private static String TASK_TITLE =
            LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Model");

    private ParametersTask _parametersTask;
    private InitialValuesTask _initialValuesTask;

    static ResourceBundle ModelTaskBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/modelTask");

    public EditorInternalFrame(IModel model) {
        super(
                LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Model_Window"),
                TASK_TITLE,
                true);

        setSize(300, 300);
        setLocation(0, 0);

        _editorUI = new EditorUI();
        _model = model;
        // The editor gets the model before it is wrapped and added to the frame.
        _editorUI.setModel(_model);

        addEditor();

        setLayer(CyrizoMainPanel.WINDOWS_LAYER);
    }

    private void addEditor() {

        // The casts require _editorUI to be an EditorUI, which the constructor guarantees; the
        // editor serves as the scrolled view and also as the frame's key and mouse listener.
        JScrollPane scrollPane = new JScrollPane((EditorUI) _editorUI);
        JInternalFrame internalFrame = (JInternalFrame) _componentRepresentation;
        internalFrame.add(scrollPane);

        // pack sizes the internal frame to the preferred size of the scroll pane it now contains.
        internalFrame.pack();

        // Registering on the frame means key and mouse events delivered to the frame itself also
        // reach the editor.
        internalFrame.addKeyListener((EditorUI) _editorUI);
        internalFrame.addMouseListener((EditorUI) _editorUI);
    }

    public IEditorUI getEditorUI() {
        return _editorUI;
    }

    public void clear() {
        _editorUI.clear();
    }

    public boolean getChanged() {
        return _editorUI.getChanged();
    }

    public void setChanged(boolean changed) {
        _editorUI.setChanged(changed);
    }

    @Override
    protected IExtendedRibbonTask createRibbonTasks() {
        IExtendedRibbonTask task = new ExtendedRibbonTask(TASK_TITLE);

        // One 32 by 32 icon is shared by both bands.
        ResizableIcon simpleResizableIcon = new SimpleResizableIcon(JRibbonBand.RibbonElementPriority.LOW, 32, 32);

        ExtendedJRibbonBand elementsRibbonBand = new ExtendedJRibbonBand(
                new JRibbonBand(ModelTaskBundle.getString("Elements_Band_Title"), simpleResizableIcon)
        );

        ExtendedJRibbonBand checkModelRibbonBand = new ExtendedJRibbonBand(
                new JRibbonBand(ModelTaskBundle.getString("Model_Band_Title"), simpleResizableIcon)
        );

        checkModelRibbonBand.addJRibbonCommandButton(
                getClass().getResource("copy.png"),
                ModelTaskBundle.getString("Copy_Image_Button_Label"),
                new CopyImageCommand((JComponent) _editorUI)
        );

        // The button is kept in a variable so a listener can be attached once the parameters and
        // initial-values tasks exist.
        IRibbonCommandButton interpretCommandButton =
                checkModelRibbonBand.addJRibbonCommandButton(
                        getClass().getResource("model_ok_a.png"),
                        ModelTaskBundle.getString("Interpret_Button_Label"),
                        new InterpretCommand(_editorUI)
                );

        // Each elements-band button inserts its own fixed token into the editor through
        // InsertTextCommand.
        elementsRibbonBand.addJRibbonCommandButton(
                getClass().getResource("x_n.png"),
                ModelTaskBundle.getString("Power_Button_Label"),
                new InsertTextCommand(_editorUI, "^", 1)
        );

        elementsRibbonBand.addJRibbonCommandButton(
                EditorResource.getInstance().getSquareRootImage(),
                ModelTaskBundle.getString("Square_Root_Button_Label"),
                new InsertTextCommand(_editorUI, "#")
        );

        elementsRibbonBand.addJRibbonCommandButton(
                getClass().getResource("PI_2.png"),
                ModelTaskBundle.getString("PI_Button_Label"),
                new InsertTextCommand(_editorUI, "pi")
        );

        elementsRibbonBand.addJRibbonCommandButton(
                getClass().getResource("e.png"),
                ModelTaskBundle.getString("e_Button_Label"),
                new InsertTextCommand(_editorUI, "e")
        );

        elementsRibbonBand.addJRibbonCommandButton(
                getClass().getResource("deltax.png"),
                ModelTaskBundle.getString("Delta_Button_Label"),
                new InsertTextCommand(_editorUI, "%")
        );

        elementsRibbonBand.addJRibbonCommandButton(
                getClass().getResource("dxdt=.png"),
                ModelTaskBundle.getString("Rate_Of_Change_Button_Label"),
                new InsertTextCommand(_editorUI, "$")
        );

        elementsRibbonBand.addJRibbonCommandButton(
                EditorResource.getInstance().getXIndexImage(),
                ModelTaskBundle.getString("Index_Button_Label"),
                new InsertTextCommand(_editorUI, "!")
        );

        elementsRibbonBand.addJRibbonCommandButton(
                getClass().getResource("last_x.png"),
                ModelTaskBundle.getString("Last_Button_Label"),
                new InsertTextCommand(_editorUI, "last(")
        );

        // Unlike its neighbours, this button runs SetAsCommentCommand instead of inserting text.
        elementsRibbonBand.addJRibbonCommandButton(
                EditorResource.getInstance().getAddCommentImage(),
                ModelTaskBundle.getString("Comment_Button_Label"),
                new SetAsCommentCommand(_editorUI)
        );

        elementsRibbonBand.addJRibbonCommandButton(
                EditorResource.getInstance().getConditionImage(),
                ModelTaskBundle.getString("Condition_Button_Label"),
                new InsertTextCommand(_editorUI, "{,<:", 3)
        );


        // The model band is added before the elements band, so the copy and interpret buttons come
        // first.
        task.addBand(checkModelRibbonBand);
        task.addBand(elementsRibbonBand);

        // Each task gets a fresh flamingo RibbonTask and this frame; both are created here, so
        // getRibbonTasks holds nulls until this method has run.
        _parametersTask = new ParametersTask(new RibbonTask(), this);
        _initialValuesTask = new InitialValuesTask(new RibbonTask(), this);

        // After each Interpret run, the listener picks which ribbon tab to show.
        interpretCommandButton.addCommandButtonListener(
                new ICommandButtonListener() {
                    public void commandExecuted() {
                        maybeChangeSelectedRibbonTask();
                    }
                }
        );

        return task;
    }

    /**
     * Parameters take priority: a model with both parameters and initial conditions selects the
     * parameters task, one with only initial conditions selects the initial-values task, and one
     * with neither leaves the selected task unchanged.
     */
    public void maybeChangeSelectedRibbonTask() {
        IModelDefinition modelDefinition = _model.getModelDefinition();

        if (modelDefinition.hasParameters()) {
            CyrizoMainPanel.instance().getRibbon().setSelectedTask(_parametersTask);
        } else if (modelDefinition.hasInitialConditions()) {
            CyrizoMainPanel.instance().getRibbon().setSelectedTask(_initialValuesTask);
        }
    }

    public IModel getModel() {
        return _model;
    }

    public IPersister getPersister() {
        // A new persister keyed "Editor" is created on every call.
        return new EditorPersister(this, "Editor");
    }

    public IExtendedRibbonTask[] getRibbonTasks() {
        return
                new IExtendedRibbonTask[]{
                        getMainRibbonTask(),
                        _parametersTask,
                        _initialValuesTask
                };
    }
}
