/*
 * Internal frame that hosts a NotesUI editor. It offers a ribbon task with bold, italic and
 * underline buttons, each bound to a command that acts on that editor. The changed flag lives in
 * the editor: this frame forwards getChanged and setChanged to it and resets the flag on clear.
 * Titles and button labels come from localized bundles that are loaded when the class is
 * initialized.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Commands.ToggleBoldCommand;
import Cyrizo.WinUI.Commands.ToggleItalicCommand;
import Cyrizo.WinUI.Commands.ToggleUnderlineCommand;
import Cyrizo.WinUI.CyrizoMainPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Notes.INotesUI;
import Cyrizo.WinUI.Notes.NotesPersister;
import Cyrizo.WinUI.Notes.NotesUI;
import Cyrizo.WinUI.Resource.Notes.NotesResource;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedJRibbonBand;
import Cyrizo.WinUI.Utils.UI.Ribbon.ExtendedRibbonTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JInternalFrame;

import org.jvnet.flamingo.common.ResizableIcon;
import org.jvnet.flamingo.ribbon.JRibbonBand;

import test.ribbon.SimpleResizableIcon;

public class NotesInternalFrame extends CyrizoInternalFrame implements INotesInternalFrame {
	protected INotesUI  _notesUI;
	protected IModel     _model;

	/**
	 * Static initializers run in textual order, so this field is set before the static block
	 * below; both need LocaleInformation ready when the class loads.
	 */
	static final String TASK_TITLE = LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Notes");
	static ResourceBundle NotesTaskBundle;

	public NotesInternalFrame(IModel model) {
		super(LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Notes_Window"), TASK_TITLE, true);

		_notesUI = new NotesUI();

		_model  = model;
		
		// Needs _notesUI, which is set just above; the frame is then packed to the editor's
		// preferred size.
		addNotes();

		setLayer(CyrizoMainPanel.WINDOWS_LAYER);
	}

	static {
		NotesTaskBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/notesTask");
	}

	private void addNotes(){
		JInternalFrame internalFrame = (JInternalFrame) _componentRepresentation;
		// NotesUI must be a Component, or this cast throws a ClassCastException.
		internalFrame.add((Component) _notesUI);
		internalFrame.pack();
		
	}
	
	public INotesUI getNotesUI() {
		return _notesUI;
	}

	/**
	 * The text is cleared first and then marked unchanged, so a cleared note does not count as
	 * unsaved.
	 */
	public void clear() {
		_notesUI.clear();
		setChanged(false);
	}

	public boolean getChanged() {
		return _notesUI.getChanged();
	}

	public void setChanged(boolean changed) {
		_notesUI.setChanged(changed);
	}

	@Override
	protected IExtendedRibbonTask createRibbonTasks() {
		IExtendedRibbonTask notesTask = new ExtendedRibbonTask(TASK_TITLE);

		ResizableIcon simpleResizableIcon = new SimpleResizableIcon(JRibbonBand.RibbonElementPriority.LOW, 32, 32);
		ExtendedJRibbonBand elementsRibbonBand = new ExtendedJRibbonBand(new JRibbonBand(NotesTaskBundle.getString("Elements_Band_Title"), simpleResizableIcon));

		elementsRibbonBand.addJRibbonCommandButton(NotesResource.instance().getBoldImage(), NotesTaskBundle.getString("Bold_Button_Label"), new ToggleBoldCommand(_notesUI));
		elementsRibbonBand.addJRibbonCommandButton(NotesResource.instance().getItalicImage(), NotesTaskBundle.getString("Italic_Button_Label"), new ToggleItalicCommand(_notesUI));
		elementsRibbonBand.addJRibbonCommandButton(NotesResource.instance().getUnderlineImage(), NotesTaskBundle.getString("Underline_Button_Label"), new ToggleUnderlineCommand(_notesUI));

		notesTask.addBand(elementsRibbonBand);

		return notesTask;
	}

	/**
	 * Returns a new persister on each call, keyed with the name "Notes".
	 */
	public IPersister getPersister() {
		return new NotesPersister(this, "Notes");
	}
}
