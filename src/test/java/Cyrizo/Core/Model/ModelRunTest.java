/*
 * Runs models to an end value of the independent and checks integration results, conditional and
 * history expressions, saving and loading of cases, and random ranges. The run helper is also used
 * by the user-interface tests.
 */
package Cyrizo.Core.Model;

import static org.junit.Assert.*;

import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Controller.PlayState;
import Cyrizo.Core.Model.Engine.ICalculationEngine;
import org.junit.Test;

public class ModelRunTest {

	/**
	 * Sets the end value, starts play and steps the controller until its play state reports
	 * END_REACHED. The cap of 10000 steps ends the loop if that state never comes, and the cast
	 * expects the current state to be a PlayState.
	 */
	public static IController run(IModel model, double max) {
		IController controller = model.getController();
		controller.setMaxIndependentValue(max);
		controller.play();
		for (int i = 0; i < 10000 && ((PlayState) controller.getCurrentState()).getState() != PlayState.State.END_REACHED; i++)
			controller.doOneOperation();
		return controller;
	}

	/**
	 * Starts x at 1 in case 0 and runs to t=1. With ten steps of 0.1 for x'=-x, Runge-Kutta comes
	 * close to e^-1, while Euler gives exactly 0.9^10.
	 */
	static double decay(IModel model) {
		model.getCalculationEngine().set(0, "x", 1);
		run(model, 1);
		ICalculationEngine engine = model.getCalculationEngine();
		assertEquals(1, engine.get(0, "t"), 1e-9);
		return engine.get(0, "x");
	}

	@Test
	public void rungeKuttaAndEulerIntegrate() {
		assertEquals(Math.exp(-1), decay(ModelFactory.createRungeKutta(new String[] {"$x=-x"})), 1e-6);
		assertEquals(Math.pow(0.9, 10), decay(ModelFactory.createEuler(new String[] {"$x=-x"})), 1e-9);
	}

	@Test
	public void conditionsLastDeltaAndIndex() {
		// With steps of 0.1 the run ends at t=1, where y is 1 because t>0.45. At index 1,
		// t=0.1<0.25 gives 2, and at index 3, t=0.3 gives 3. last(t) is the previous 0.9, %t is
		// the step 0.1, and y!0.3 reads y at t=0.3, which is 3.
		IModel model = ModelFactory.createRungeKutta(new String[] {"y={t>0.45,1:t<0.25,2:3", "l=last(t)", "d=%t", "x=y!0.3"});
		run(model, 1);
		ICalculationEngine engine = model.getCalculationEngine();
		assertEquals(1, engine.get(0, "y"), 1e-9);
		assertEquals(2, engine.get(0, "y", 1), 1e-9);
		assertEquals(3, engine.get(0, "y", 3), 1e-9);
		assertEquals(0.9, engine.get(0, "l"), 1e-9);
		assertEquals(0.1, engine.get(0, "d"), 1e-9);
		assertEquals(3, engine.get(0, "x"), 1e-9);
	}

	@Test
	public void persisterSavesAndLoadsCases() {
		// Cases 0 and 1 get different k and x. They are saved under a root node named Cyrizo and
		// loaded into a fresh model built from the same text.
		IModel model = ModelFactory.createRungeKutta(new String[] {"$x=-k*x"});
		model.getCalculationEngine().set(0, "k", 2);
		model.getCalculationEngine().set(1, "k", 3);
		model.getCalculationEngine().set(1, "x", 5);
		XmlUtils xmlUtils = new XmlUtils();
		org.w3c.dom.Document document = xmlUtils.getEmptyDocument();
		model.getPersister().save(xmlUtils.createRootNode(document, "Cyrizo"));

		IModel loaded = ModelFactory.createRungeKutta(new String[] {"$x=-k*x"});
		loaded.getPersister().load(document.getFirstChild());
		assertEquals(2, loaded.getCalculationEngine().get(0, "k"), 0);
		assertEquals(3, loaded.getCalculationEngine().get(1, "k"), 0);
		assertEquals(5, loaded.getCalculationEngine().get(1, "x"), 0);
	}

	@Test
	public void randomNumbersStayInRange() {
		IModel model = ModelFactory.createRungeKutta(new String[] {"r=rnd(5)", "i=irnd(5)"});
		// A run to 10 in steps of 0.1 stores 101 rows, indices 0 to 100, and each is checked to
		// lie in [0,5).
		run(model, 10);
		for (int it = 0; it <= 100; it++) {
			double r = model.getCalculationEngine().get(0, "r", it), i = model.getCalculationEngine().get(0, "i", it);
			assertTrue(r >= 0 && r < 5);
			assertTrue(i >= 0 && i < 5);
		}
	}
}
