/*
 * Keeps one snapshot of a paintable container's absolute position, location and bounds per
 * controller iteration, with the list index equal to the iteration number. A controller listener
 * drives it: playing saves iteration 0 when nothing is saved, each played step saves that
 * iteration if it is past the last saved one, and reset clears everything. When a step arrives
 * after a gap, the missing earlier iterations are filled with one shared snapshot taken at that
 * moment, so the list stays dense.
 */
package Cyrizo.WinUI.Animator.Core;

import Cyrizo.Core.Controller.ControllerListenerAdapter;
import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Model.IModel;

import java.util.List;
import java.util.Vector;

public class PaintableContainerHistory {

	IPaintableContainer _paintableContainer;
	IController _controller;
	/*
	 * List of PositionEntry, one per iteration
	 */
	List _entrys;

	public PaintableContainerHistory(IModel model, IPaintableContainer paintableContainer) {
		_controller = model.getController();
		_paintableContainer = paintableContainer;

		_controller.addListener(new ControllerListenerAdapter() {
			public void controllerOneStepPlayed() {
				int lastIteration = _controller.getIteration();

				// Steps at or below the last saved iteration are ignored, so replaying never
				// overwrites earlier snapshots.
				if (getLastSavedIterationNumber() < lastIteration)
					savePreviousEntry(lastIteration);
			}

			public void controllerPlayed() {
				// Playing records the starting state at index 0, unless it is already saved (playing
				// again after a replay).
				if (getLastSavedIterationNumber() < 0)
					savePreviousEntry(0);
			}

			public void controllerReset() {
				clearHistory();
			}
		});
		_entrys = new Vector<Object>();
	}

	private void savePreviousEntry(int iterationNumber) {
		// If the last saved iteration is 2 and iteration 5 arrives, iterations 3 and 4 are filled
		// first so that index 5 equals the list size.
		if (getLastSavedIterationNumber() < iterationNumber - 1)
			fillPreviousHistory(iterationNumber - 1);
		PositionEntry positionEntry = saveDataToEntry(createEntry(), _paintableContainer);
		// List.add at an index equal to the size appends; the filling above keeps that true.
		_entrys.add(iterationNumber, positionEntry);
	}

	private void fillPreviousHistory(int lastIterationToFill) {
		// Every filled index shares this single entry object. Filling goes on after the last saved
		// entry.
		PositionEntry positionEntry = saveDataToEntry(createEntry(), _paintableContainer);
		// Both filled iterations share one current snapshot, not the states they actually had.
		for (int i = getLastSavedIterationNumber() + 1; i <= lastIterationToFill; i++) {
			_entrys.add(i,positionEntry);
		}
	}

	protected PositionEntry createEntry() {
		return new PositionEntry();
	}

	protected PositionEntry saveDataToEntry(PositionEntry entry, IPaintableContainer paintableContainer) {
		entry.setAbsolutePosition(paintableContainer.getAbsolutePosition().toPoint());
		entry.setLocation(paintableContainer.getLocation().toPoint());
		entry.setBoundsRectangle(paintableContainer.getBoundsArea().getBounds());
		return entry;
	}

	public PositionEntry getEntry(int iteration) {
		return (PositionEntry)_entrys.get(iteration);
	}

	public int getEntrySize() {
		return _entrys.size();
	}

	private int getLastSavedIterationNumber() {
		// Returns -1 when nothing is saved, which is how controllerPlayed detects an empty
		// history.
		return _entrys.size() - 1;

	}

	private void clearHistory() {
		_entrys.clear();
	}
}
