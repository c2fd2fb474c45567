/*
 * Checks how the model definition orders functions that depend on each other and how it classifies
 * terms when the independent is renamed.
 */
package Cyrizo.Core.Model;

import static org.junit.Assert.assertEquals;

import Cyrizo.Core.Model.Engine.ICalculationEngine;
import java.util.Arrays;
import org.junit.Test;

public class ModelDefinitionTest {
	@Test
	public void functionsFollowTheFunctionsTheyUse() {
		// The lines are written before their inputs: a needs b and b needs c. At t=0, a is 2, and
		// after one step of 0.1 it is 2.1, so evaluation follows the dependencies rather than the
		// line order.
		ICalculationEngine engine = ModelFactory.createRungeKutta(new String[] { "a=b+1", "b=c+1", "c=t" }).getCalculationEngine();
		assertEquals(2, engine.get(0, "a"), 1e-9);
		engine.calculate();
		assertEquals(2.1, engine.get(0, "a"), 1e-9);
	}

	@Test
	public void renamedIndependentBecomesOrdinaryTerm() {
		IModel model = ModelFactory.createRungeKutta(new String[] { "y=t+s" });
		// Renaming the independent to s turns t into a plain variable and the only parameter; for
		// the differential model the rename adds no parameters.
		model.getController().setIndependentName("s");
		assertEquals(TermTypes.Variable, model.getModelDefinition().getTermType("t"));
		assertEquals(Arrays.asList("t"), model.getModelDefinition().getParameterTerms());

		model = ModelFactory.createRungeKutta(new String[] { "$x=-x" });
		model.getController().setIndependentName("s");
		assertEquals(Arrays.asList(), model.getModelDefinition().getParameterTerms());
	}
}
