/*
 * Plays a model with a maximum independent value of 0.5 for five steps, steps back and plays once
 * more. It then expects six calculated iterations, the end-reached state and iteration 5 shown.
 */
package Cyrizo.Core.Controller;

import static org.junit.Assert.assertEquals;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import org.junit.Test;

public class ControllerTest {
	@Test
	public void playAfterStepBackFromTheEndStopsAtTheMaximumAndShowsIt() {
		IModel model = ModelFactory.createRungeKutta(new String[] { "$x=-x" });
		IController controller = model.getController();
		controller.setMaxIndependentValue(0.5);
		controller.play();
		for (int i = 0; i < 5; i++)
			controller.doOneOperation();
		controller.stepBack();
		controller.play();
		controller.doOneOperation();
		assertEquals(6, model.getCalculationEngine().getIterationsCalculatedCount());
		assertEquals(PlayState.State.END_REACHED, ((PlayState) controller.getCurrentState()).getState());
		assertEquals(5, controller.getIteration());
	}
}
