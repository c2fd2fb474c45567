/*
 * Drives the controller strip and case grids of a real model on the Swing event thread, reading
 * private buttons, labels and the slider by reflection. The first test types k and x for two
 * cases, plays to an end value of 2, replays, changes decimal places, resets and edits. The second
 * presses replay, reset and play in quick turns. Helpers run steps on the event thread, find
 * components by type in ribbon bands and poll until a condition holds.
 */
package Cyrizo.WinUI.Controller;

import static org.junit.Assert.*;

import Cyrizo.Core.Controller.Controller;
import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Controller.PlayState;
import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.Model;
import Cyrizo.WinUI.InternalFrames.EditorInternalFrame;
import Cyrizo.WinUI.InternalFrames.StatusBar;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField2;
import Cyrizo.WinUI.Utils.UI.JFiresChangeTextField;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedRibbonTask;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ControllerJComponentTest {

	/**
	 * A step that may throw a checked exception, so test lambdas can call reflection and commit
	 * methods.
	 */
	interface Step { void run() throws Exception; }

	/**
	 * Runs the step on the event thread and waits. A checked exception is wrapped in
	 * RuntimeException, and invokeAndWait rethrows any failure inside InvocationTargetException,
	 * which fails the test.
	 */
	static void edt(Step step) throws Exception {
		SwingUtilities.invokeAndWait(() -> { try { step.run(); } catch (Exception e) { throw new RuntimeException(e); } });
	}

	/**
	 * Reads a private field declared by the object's own runtime class; getDeclaredField does not
	 * search superclasses.
	 */
	static Object get(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * Collects every component of the given type in depth-first order, the root included, so list
	 * indices follow the layout tree.
	 */
	static <T> List<T> find(Component component, Class<T> type, List<T> found) {
		if (type.isInstance(component))
			found.add(type.cast(component));
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents())
				find(child, type, found);
		return found;
	}

	static <T> List<T> find(IExtendedRibbonTask task, String bandTitle, Class<T> type) {
		return find(task.getBand(bandTitle).getRibbonBand(), type, new ArrayList<T>());
	}

	/**
	 * Sets the text and commits the edit, so the value takes effect before the next step.
	 */
	static void type(JCyrizoNumberTextField2 field, String text) throws Exception {
		field.setText(text);
		field.commitEdit();
	}

	/**
	 * Polls every 2 ms. Each check runs on the event thread, and once the condition holds the
	 * follow-up runs in that same call, so no controller update can slip in between. The array
	 * cell lets the lambda set the flag, and the test timeout ends polling that never succeeds.
	 */
	static void waitFor(Callable<Boolean> until, Step then) throws Exception {
		boolean[] done = {false};
		while (!done[0]) {
			Thread.sleep(2);
			edt(() -> { if (done[0] = until.call()) then.run(); });
		}
	}

	@Test(timeout = 30000)
	public void casesRunToTheMaxThenReplayAndReset() throws Exception {
		Model model = new Model("Model");
		Object[] ui = new Object[2];
		// The UI is built on the event thread; the Object array carries the status bar and ribbon
		// tasks out of the lambda.
		edt(() -> {
			ui[0] = new StatusBar(model);
			EditorInternalFrame editor = new EditorInternalFrame(model);
			ui[1] = editor.getRibbonTasks();
			// Interpreting "$x=-k*x" gives parameter k and variable x, whose grids are ribbon
			// tasks 1 and 2.
			editor.getEditorUI().insert("$x=-k*x", 0);
			editor.getEditorUI().interpret();
		});
		StatusBar statusBar = (StatusBar) ui[0];
		IExtendedRibbonTask[] tasks = (IExtendedRibbonTask[]) ui[1];
		List<JCyrizoNumberTextField2> k = find(tasks[1], tasks[1].getTitle(), JCyrizoNumberTextField2.class);
		List<JCyrizoNumberTextField2> x = find(tasks[2], tasks[2].getTitle(), JCyrizoNumberTextField2.class);
		String band = LocaleInformation.instance().getBundle("Cyrizo/WinUI/independentTask").getString("Independent_Band_Title");
		List<JCyrizoNumberTextField2> independent = find(statusBar.getRibbonTask(), band, JCyrizoNumberTextField2.class);
		// Each grid holds ten number fields, and indices 0 and 1 are used as cases 0 and 1.
		assertEquals(10, k.size());
		assertEquals(10, x.size());
		// In the independent band, the second and third number fields are the end value and the
		// step.
		JCyrizoNumberTextField2 max = independent.get(1), step = independent.get(2);

		ControllerJComponent controllerJ = (ControllerJComponent) get(statusBar, "_controllerPanelJ");
		JButton play = (JButton) get(controllerJ, "_playButton"), replay = (JButton) get(controllerJ, "_replayButton"),
				reset = (JButton) get(controllerJ, "_resetButton");
		IController controller = model.getController();
		ICalculationEngine engine = model.getCalculationEngine();
		edt(() -> {
			type(k.get(0), "1");
			type(k.get(1), "0.5");
			type(x.get(0), "1");
			type(x.get(1), "2");
			type(max, "2");
			assertEquals("2.00", ((JLabel) get(controllerJ, "_endValueLabel")).getText());
			play.doClick();
			// Case 0 has k=1 and x=1, case 1 has k=0.5 and x=2, and the end is 2. While playing,
			// the step field must be disabled.
			assertFalse(step.isEnabled());
		});
		// Reaching t=2 in steps of 0.1 takes 20 iterations. Case 0 ends at e^-2 and case 1 at
		// 2e^-1. Play is then disabled and replay and reset are enabled.
		waitFor(() -> ((PlayState) controller.getCurrentState()).getState() == PlayState.State.END_REACHED, () -> {
			assertEquals(20, controller.getIteration());
			assertEquals(" = 2.00", ((JLabel) get(controllerJ, "_currentValueLabel")).getText());
			assertEquals(Math.exp(-2), engine.get(0, "x"), 1e-6);
			assertEquals(2 * Math.exp(-1), engine.get(1, "x"), 1e-6);
			assertFalse(play.isEnabled());
			assertEquals("Play", play.getToolTipText());
			assertTrue(replay.isEnabled() && reset.isEnabled());
			replay.doClick();
		});
		// Replay walks back through the stored iterations. At iteration 5 another click stops it
		// there: t=0.5, case 1 has x=2e^-0.25, and the slider reads 5.
		waitFor(() -> controller.getIteration() == 5, () -> {
			replay.doClick();
			assertEquals(5, ((JSlider) get(controllerJ, "_slider")).getValue());
			assertEquals(0.5, engine.getIndependentValue(), 1e-9);
			assertEquals(2 * Math.exp(-0.25), engine.get(1, "x"), 1e-6);
			// Three decimal places must reformat the existing fields without moving the iteration.
			model.setDecimalPlaces(3);
			assertEquals("2.000", max.getText());
			assertEquals("0.500", k.get(1).getText());
			assertEquals(5, controller.getIteration());
			// Reset returns to iteration 0 with starting x values 1 and 2, and enables step and
			// play again.
			reset.doClick();
			assertEquals(0, controller.getIteration());
			assertEquals(1, engine.get(0, "x"), 0);
			assertEquals(2, engine.get(1, "x"), 0);
			assertTrue(step.isEnabled() && play.isEnabled());
			assertFalse(replay.isEnabled());
			// After the parameter task's first check box is clicked, case 1's k takes case 0's
			// value of 1.
			find(tasks[1], tasks[1].getTitle(), JCyrizoCheckBox.class).get(0).doClick();
			assertEquals(1, engine.get(1, "k"), 0);
			assertEquals("1.000", k.get(1).getText());
			// After an action on the independent band's first text field, k must be free to vary
			// per situation.
			find(statusBar.getRibbonTask(), band, JFiresChangeTextField.class).get(0).postActionEvent();
			assertTrue(model.getModelDefinition().isSituationFree("k"));
			controller.setIndependentName("s");
			controller.play();
			assertTrue(k.get(0).isEnabled()); // a field of the replaced grid no longer follows the controller
		});
	}

	@Test(timeout = 30000)
	public void replayAfterAResetDuringReplayAndPauseOnARaisedMax() throws Exception {
		Model model = new Model("Model");
		// A standalone controller strip, initialised on the event thread with an end value of 1.
		ControllerJComponent controllerJ = new ControllerJComponent();
		IController controller = model.getController();
		edt(() -> {
			controllerJ.initialize(model);
			controller.setMaxIndependentValue(1);
		});
		JButton play = (JButton) get(controllerJ, "_playButton"), replay = (JButton) get(controllerJ, "_replayButton"),
				reset = (JButton) get(controllerJ, "_resetButton");
		Callable<Boolean> ended = () -> ((PlayState) controller.getCurrentState()).getState() == PlayState.State.END_REACHED;
		edt(() -> play.doClick());
		waitFor(ended, () -> replay.doClick());
		// At iteration 3 of the replay, reset then play must start a new run that again reaches
		// the end.
		waitFor(() -> controller.getIteration() == 3, () -> {
			reset.doClick();
			play.doClick();
		});
		waitFor(ended, () -> {
			replay.doClick();
			// Replay at the end must enter the shared replay state. Reset and play followed at
			// once by a higher end value must keep the run from advancing, so 100 ms later it is
			// still at iteration 0.
			assertSame(Controller.REPLAY_STATE, controller.getCurrentState());
			reset.doClick();
			play.doClick();
			controller.setMaxIndependentValue(2);
		});
		Thread.sleep(100);
		edt(() -> assertEquals(0, controller.getIteration()));
	}
}
