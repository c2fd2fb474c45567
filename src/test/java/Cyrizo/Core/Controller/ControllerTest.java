package Cyrizo.Core.Controller;

import static org.junit.Assert.assertEquals;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import org.junit.Test;

public class ControllerTest {
	@Test
	public void playAfterStepBackFromTheEndStopsAtTheMaximum() {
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
	}

	@Test
	public void playAfterAPausedReplayOfAFinishedRunShowsTheLastIteration() {
		IModel model = ModelFactory.createRungeKutta(new String[] { "$x=-x" });
		IController controller = model.getController();
		controller.setMaxIndependentValue(0.5);
		controller.play();
		for (int i = 0; i < 7; i++)
			controller.doOneOperation();
		controller.replay();
		controller.doOneOperation();
		controller.pause();
		controller.play();
		controller.doOneOperation();
		assertEquals(5, controller.getIteration());
	}
}
