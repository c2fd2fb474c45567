/*
 * Builds a main frame from a shared model and one of each internal frame. It then checks
 * whole-document save, new and load, an open that asks before discarding changes, tab clicks
 * selecting windows, and keeping the chosen language across starts. Commands that open modal
 * dialogs run on another thread, while the test thread answers or disposes the dialogs.
 */
package Cyrizo.WinUI;

import static org.junit.Assert.*;

import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.Model;
import Cyrizo.Core.PersistanceData;
import Cyrizo.WinUI.Commands.AddAnimationObjectCommand;
import Cyrizo.WinUI.Commands.InterpretCommand;
import Cyrizo.WinUI.Commands.LoadCommand;
import Cyrizo.WinUI.Commands.NewCommand;
import Cyrizo.WinUI.Commands.SaveCommand;
import Cyrizo.WinUI.Editor.EditorUI;
import Cyrizo.WinUI.InternalFrames.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CyrizoMainPanelTest {
	/**
	 * JUnit makes a new instance per test, so each test gets its own model and frames; the
	 * animator is kept to add and count objects.
	 */
	IModel _model = new Model("Model");
	AnimatorInternalFrame _animator = new AnimatorInternalFrame(_model);
	CyrizoMainFrame _frame = new CyrizoMainFrame(_model, new StatusBar(_model), _animator, new Chart2InternalFrame(_model),
			new TableInternalFrame(_model), new EditorInternalFrame(_model), new NotesInternalFrame(_model));
	ICyrizoMainPanel _panel = _frame.getCyrizoMainPanel();

	@Test
	public void documentIsSavedAndOpenedAgain() throws Exception {
		EditorUI editor = (EditorUI) _panel.getEditor().getEditorUI();
		for (char c : "$x=-k*x".toCharArray())
			editor.keyPressed(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
		new InterpretCommand(editor).execute();
		// Sets case values, end value, decimal places, an animation object and notes, so each part
		// of the document can be checked after reloading.
		_model.getCalculationEngine().set(0, "k", 2);
		_model.getCalculationEngine().set(0, "x", 3);
		IController controller = _model.getController();
		controller.setMaxIndependentValue(1);
		_model.setDecimalPlaces(4);
		new AddAnimationObjectCommand(_animator.getAnimationPanel(), new Point(50, 50), "bar").execute();
		_panel.getNotesInternalFrame().getNotesUI().setText("decay");
		// Steps to iteration 10 before saving; after loading, k and x must still read 2 and 3 at
		// index 0.
		controller.play();
		while (controller.getIteration() < 10) controller.doOneOperation();

		File file = File.createTempFile("model", ".cyrizo");
		// Save writes to the path held in the persistence data and must then clear the changed
		// flag.
		_panel.getPersistanceData().setFilePath(file.getPath());
		new SaveCommand(_panel, _panel.getPersistanceData()).execute();
		assertFalse(_panel.getPersistanceData().getChanged());
		// New must leave the editor with one empty line and no animation objects.
		new NewCommand(_panel, _panel.getPersistanceData()).execute();
		assertEquals(Arrays.asList(""), editor.getLines());
		assertEquals(0, _animator.getAnimationPanel().getAnimationObjects().size());

		_panel.load(new FileInputStream(file));
		assertEquals(Arrays.asList("$x=-k*x"), editor.getLines());
		assertEquals(2, _model.getCalculationEngine().get(0, "k", 0), 0);
		assertEquals(3, _model.getCalculationEngine().get(0, "x", 0), 0);
		assertEquals(1, controller.getMaxIndependentValue(), 0);
		assertEquals(4, _model.getDecimalPlaces());
		assertEquals(1, _animator.getAnimationPanel().getAnimationObjects().size());
		assertTrue(_panel.getNotesInternalFrame().getNotesUI().getText().contains("decay"));
		file.delete();
	}

	@Test(timeout = 30000)
	public void openingWithUnsavedChangesLoadsOnlyWhenTheResetIsAccepted() throws Exception {
		EditorUI editor = (EditorUI) _panel.getEditor().getEditorUI();
		PersistanceData data = _panel.getPersistanceData();
		// Saves an empty document to a temp file, resets the persistence data, which clears its
		// path, and types text so there are unsaved changes.
		File file = File.createTempFile("model", ".cyrizo");
		data.setFilePath(file.getPath());
		new SaveCommand(_panel, data).execute();
		data.reset();
		editor.insert("$y=2*y", 0);
		// The open runs twice. Answering No keeps the typed text and the empty path; Yes loads the
		// saved empty document and records its path.
		for (String answer : new String[] {"No", "Yes"}) {
			// The load command runs on its own thread because its dialogs block until answered.
			Thread open = new Thread(() -> new LoadCommand(_panel, data, new NewCommand(_panel, data)).execute());
			open.start();
			// While that thread lives, each pass picks the saved file in any showing file chooser,
			// sets the answer on any option pane, then waits up to 50 ms.
			while (open.isAlive()) {
				SwingUtilities.invokeAndWait(() -> { // on the event thread, so the dialogs are not laid out meanwhile
					for (Window window : Window.getWindows())
						if (window instanceof JDialog && window.isShowing()) {
							for (Component chooser : find((Container) window, JFileChooser.class)) {
								((JFileChooser) chooser).setSelectedFile(file);
								((JFileChooser) chooser).approveSelection();
							}
							for (Component pane : find((Container) window, JOptionPane.class)) ((JOptionPane) pane).setValue(answer);
						}
				});
				open.join(50);
			}
			assertEquals(answer.equals("No") ? Arrays.asList("$y=2*y") : Arrays.asList(""), editor.getLines());
			assertEquals(answer.equals("No") ? "" : file.getPath(), data.getFilePath());
		}
		file.delete();
	}

	@Test
	public void clickingATabSelectsItsWindow() {
		// The frame is shown so the ribbon's task toggles can be clicked; each window's main task
		// title matches one toggle's text.
		_frame.setVisible(true);
		for (ICyrizoWindow window : new ICyrizoWindow[] {_panel.getTable(), _animator}) {
			for (Component tab : find(_panel.getRibbon().getRibbon(), JToggleButton.class))
				if (((JToggleButton) tab).getText().equals(window.getMainRibbonTaskTitle()))
					((JToggleButton) tab).doClick();
			assertSame(window, _panel.getSelectedFrame());
		}
		_frame.dispose();
	}

	@Test
	public void chosenLanguageIsKeptForTheNextStart() throws Exception {
		// The language combo box is found in the home task as the one whose second item is the
		// Portuguese display name.
		Locale portuguese = new Locale("pt", "PT");
		_panel.getRibbon().setSelectedTask(_panel.getRibbon().getHomeRibbonTask());
		JComboBox<?> languages = null;
		for (Component combo : find(_panel.getRibbon().getRibbon(), JComboBox.class))
			if (((JComboBox<?>) combo).getItemAt(1).equals(portuguese.getDisplayName())) languages = (JComboBox<?>) combo;
		final JComboBox<?> chooser = languages;
		// Choosing a language may open a modal dialog, so the choice runs on another thread while
		// this one disposes dialogs until it ends.
		Thread choose = new Thread(() -> chooser.setSelectedItem(portuguese.getDisplayName()));
		choose.start();
		while (choose.isAlive()) {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog) window.dispose(); // again and again: a dispose that comes before the dialog waits is lost
			choose.join(50);
		}
		// The private static save and load of the configuration are called by reflection.
		// Switching to the UK locale between them shows that load restores Portuguese from the
		// file.
		Method save = CyrizoMainFrame.class.getDeclaredMethod("saveCyrizoConfiguration");
		save.setAccessible(true);
		save.invoke(null);
		LocaleInformation.instance().setLocale(Locale.UK);

		Method load = CyrizoMainFrame.class.getDeclaredMethod("loadCyrizoConfiguration");
		load.setAccessible(true);
		load.invoke(null);
		new File(CyrizoMainFrame.CYRIZO_CONFIGURATION_FILE).delete();
		assertEquals(portuguese, LocaleInformation.instance().getLocale());
		// The titles bundle must now give the Portuguese label for Home.
		assertEquals("Início", LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Home"));
		// Sets the locale back to the UK.
		LocaleInformation.instance().setLocale(Locale.UK);
	}

	/**
	 * Depth-first collection of the container's descendants of the given type, not the container
	 * itself, into a new list.
	 */
	static java.util.List<Component> find(Container container, Class<?> type) {
		java.util.List<Component> found = new java.util.ArrayList<Component>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) found.add(child);
			if (child instanceof Container) found.addAll(find((Container) child, type));
		}
		return found;
	}
}
