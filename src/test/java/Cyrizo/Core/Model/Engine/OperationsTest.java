/*
 * Checks built-in functions and comparisons by building a model from equation lines, setting x in
 * case 0 and reading the computed terms back through the calculation engine.
 */
package Cyrizo.Core.Model.Engine;

import static org.junit.Assert.assertEquals;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import org.junit.Test;

public class OperationsTest {
	@Test
	public void trigonometryIntAndIrnd() {
		IModel model = ModelFactory.createRungeKutta(new String[] { "a=cosec(x)", "b=cotan(x)", "c=cosh(x)", "i=int(x)", "r=irnd(x)" });
		ICalculationEngine engine = model.getCalculationEngine();
		// At x=2.7, int gives 2 and irnd gives a random number, so only its being whole is
		// checked.
		engine.set(0, "x", 2.7);
		assertEquals(1 / Math.sin(2.7), engine.get(0, "a"), 1e-9);
		assertEquals(2, engine.get(0, "i"), 0);
		double r = engine.get(0, "r");
		assertEquals(Math.floor(r), r, 0);

		// With degrees on, x=45 gives cosec √2 and cotan 1, while cosh is expected to receive π/4.
		model.setUseDegrees(true);
		engine.set(0, "x", 45);
		assertEquals(Math.sqrt(2), engine.get(0, "a"), 1e-9);
		assertEquals(1, engine.get(0, "b"), 1e-9);
		assertEquals(Math.cosh(Math.PI / 4), engine.get(0, "c"), 1e-9);
	}

	@Test
	public void infinityIsBiggerThanANumber() {
		// 1/0 gives positive infinity, which must compare greater than 5, with true read as 1 and
		// false as 0.
		ICalculationEngine engine = ModelFactory.createRungeKutta(new String[] { "i=1/0", "b=i>5", "s=i<5" }).getCalculationEngine();
		assertEquals(1, engine.get(0, "b"), 0);
		assertEquals(0, engine.get(0, "s"), 0);
	}
}
