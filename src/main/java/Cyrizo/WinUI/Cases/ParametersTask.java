/*
 * Builds the ribbon task for parameters: a SituationTask titled from the localized titles bundle
 * whose band lists the model's parameter terms.
 */
package Cyrizo.WinUI.Cases;

import Cyrizo.WinUI.InternalFrames.IEditorInternalFrame;
import Cyrizo.WinUI.LocaleInformation;

import org.jvnet.flamingo.ribbon.RibbonTask;

public class ParametersTask extends SituationTask {

	public ParametersTask(RibbonTask task, IEditorInternalFrame editor) {
		super(task, LocaleInformation.instance().getBundle("Cyrizo/WinUI/titles").getString("Parameters"), editor,
				new ParameterTermChooser());
	}
}
