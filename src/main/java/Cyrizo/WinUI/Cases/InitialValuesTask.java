/*
 * Builds the ribbon task for initial conditions: a SituationTask titled from the localized titles
 * bundle whose band lists the model's initial-condition terms.
 */
package Cyrizo.WinUI.Cases;

import Cyrizo.WinUI.InternalFrames.IEditorInternalFrame;
import Cyrizo.WinUI.LocaleInformation;

import org.jvnet.flamingo.ribbon.RibbonTask;

public class InitialValuesTask extends SituationTask {

	public InitialValuesTask(RibbonTask task, IEditorInternalFrame editor) {
		super(task, LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Initial_Conditions"), editor,
				new InitialValuesTermChooser());
	}
}
