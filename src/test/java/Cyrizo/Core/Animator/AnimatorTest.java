package Cyrizo.Core.Animator;

import static org.junit.Assert.assertEquals;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import org.junit.Test;

public class AnimatorTest {
	@Test
	public void listenersHearIterationChanges() {
		IModel model = ModelFactory.createRungeKutta(new String[] { "$x=-x" });
		final int[] calls = { 0 };
		new Animator(model).addListener(() -> calls[0]++);
		model.getCalculationEngine().calculate();
		assertEquals(1, calls[0]);
	}
}
